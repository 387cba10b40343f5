package cachedao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import database.ApplicationModel
import database.ApplicationModelAdapter
import database.ApplicationModelInsertAdapter

/**
 * The DAO of the ApplicationModel table (ApplicationModelDao_Impl): reads, upserts and deletes the
 * cached apps.
 */
class SyncConfig(val db: RoomDatabase) {

    val upsertAdapter = EntityUpsertAdapter(ApplicationModelInsertAdapter(), ApplicationModelAdapter())

    val deleteAdapter = object : EntityDeleteOrUpdateAdapter<ApplicationModel>() {
        override fun createQuery(): String = "DELETE FROM `ApplicationModel` WHERE `packageName` = ?"

        override fun bind(statement: SQLiteStatement, entity: ApplicationModel) {
            statement.bindText(1, entity.packageName)
        }
    }

    suspend fun getapplication(): List<ApplicationModel> =
        performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT * FROM ApplicationModel").use { readRows(it) }
        }

    suspend fun getapplication(packageNames: Set<String>): List<ApplicationModel> {
        val sql = StringBuilder("SELECT * FROM ApplicationModel WHERE packageName IN (")
        androidx.room.util.appendPlaceholders(sql, packageNames.size)
        sql.append(")")
        return performSuspending(db, true, false) { connection ->
            connection.prepare(sql.toString()).use { statement ->
                var argIndex = 1
                for (name in packageNames) {
                    statement.bindText(argIndex, name)
                    argIndex++
                }
                readRows(statement)
            }
        }
    }

    suspend fun insert(models: List<ApplicationModel>) {
        performSuspending(db, false, true) { connection -> upsertAdapter.upsert(connection, models) }
    }

    suspend fun deleteApplication(models: List<ApplicationModel>): Int =
        performSuspending(db, false, true) { connection -> deleteAdapter.handleMultiple(connection, models) }

    companion object {
        /** Reads every row of [statement] as an ApplicationModel. */
        fun readRows(statement: SQLiteStatement): List<ApplicationModel> {
            val packageName = getColumnIndexOrThrow(statement, "packageName")
            val name = getColumnIndexOrThrow(statement, "name")
            val activitiesCount = getColumnIndexOrThrow(statement, "activitiesCount")
            val exportedActivitiesCount = getColumnIndexOrThrow(statement, "exportedActivitiesCount")
            val system = getColumnIndexOrThrow(statement, "system")
            val enabled = getColumnIndexOrThrow(statement, "enabled")
            val versionCode = getColumnIndexOrThrow(statement, "versionCode")
            val versionName = getColumnIndexOrThrow(statement, "versionName")
            val updateTime = getColumnIndexOrThrow(statement, "updateTime")
            val installTime = getColumnIndexOrThrow(statement, "installTime")
            val installerPackage = getColumnIndexOrThrow(statement, "installerPackage")
            val result = ArrayList<ApplicationModel>()
            while (statement.step()) {
                result.add(
                    ApplicationModel(
                        packageName = statement.getText(packageName),
                        name = if (statement.isNull(name)) null else statement.getText(name),
                        activitiesCount = statement.getLong(activitiesCount).toInt(),
                        exportedActivitiesCount = statement.getLong(exportedActivitiesCount).toInt(),
                        system = statement.getLong(system).toInt() != 0,
                        enabled = statement.getLong(enabled).toInt() != 0,
                        versionCode = statement.getLong(versionCode),
                        versionName = statement.getText(versionName),
                        updateTime = statement.getLong(updateTime),
                        installTime = statement.getLong(installTime),
                        installerPackage = if (statement.isNull(installerPackage)) null else statement.getText(installerPackage),
                    )
                )
            }
            return result
        }
    }
}
