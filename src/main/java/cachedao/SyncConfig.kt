/*
 * Every method runs through Room's performSuspending with a LambdaDispatcher2 block: kind 24 for
 * both reads, 25 for insert and 26 for delete. Reads run read-only outside a transaction; writes
 * run in one.
 */
package cachedao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.core.LambdaDispatcher2
import database.ApplicationModel
import database.ApplicationModelAdapter
import database.ApplicationModelInsertAdapter

/**
 * The DAO of the ApplicationModel table (ApplicationModelDao_Impl): reads, upserts and deletes the
 * cached apps.
 */
class SyncConfig(val db: RoomDatabase) {
    /** Inserts, or updates the row on a unique-key clash. */
    class UpsertAdapter(@JvmField val j: ApplicationModelInsertAdapter, @JvmField val k: ApplicationModelAdapter)

    @JvmField
    val upsertAdapter = UpsertAdapter(ApplicationModelInsertAdapter(), ApplicationModelAdapter(1))

    @JvmField
    val deleteAdapter = ApplicationModelAdapter(0)

    suspend fun getapplication(): List<ApplicationModel> = read("SELECT * FROM ApplicationModel", emptySet())

    suspend fun getapplication(packageNames: Set<String>): List<ApplicationModel> {
        /**
         * For two package names the statement ends IN (?,?), one placeholder per name.
         */
        val sql = StringBuilder("SELECT * FROM ApplicationModel WHERE packageName IN (")
        androidx.room.util.appendPlaceholders(sql, packageNames.size)
        sql.append(")")
        return read(sql.toString(), packageNames)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun read(sql: String, packageNames: Set<String>): List<ApplicationModel> =
        performSuspending(db, true, false) { LambdaDispatcher2(24, sql, packageNames).invoke(it) as List<ApplicationModel> }

    suspend fun insert(models: List<ApplicationModel>) {
        performSuspending(db, false, true) { LambdaDispatcher2(25, this, models).invoke(it) }
    }

    suspend fun deleteApplication(models: List<ApplicationModel>): Int =
        performSuspending(db, false, true) { LambdaDispatcher2(26, this, ArrayList(models)).invoke(it) as Int }
}
