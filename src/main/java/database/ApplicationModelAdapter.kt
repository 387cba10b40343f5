package database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Updates one ApplicationModel row found by its package name.
 */
class ApplicationModelAdapter : EntityDeleteOrUpdateAdapter<ApplicationModel>() {
    override fun createQuery(): String =
        "UPDATE `ApplicationModel` SET `packageName` = ?,`name` = ?,`activitiesCount` = ?,`exportedActivitiesCount` = ?,`system` = ?,`enabled` = ?,`versionCode` = ?,`versionName` = ?,`updateTime` = ?,`installTime` = ?,`installerPackage` = ? WHERE `packageName` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ApplicationModel) {
        bindColumns(statement, entity)
        statement.bindText(12, entity.packageName)
    }

    companion object {
        /** Binds the eleven columns to arguments 1 to 11. */
        fun bindColumns(statement: SQLiteStatement, entity: ApplicationModel) {
            statement.bindText(1, entity.packageName)
            val name = entity.name
            if (name == null) statement.bindNull(2) else statement.bindText(2, name)
            statement.bindLong(3, entity.activitiesCount.toLong())
            statement.bindLong(4, entity.exportedActivitiesCount.toLong())
            statement.bindLong(5, if (entity.system) 1L else 0L)
            statement.bindLong(6, if (entity.enabled) 1L else 0L)
            statement.bindLong(7, entity.versionCode)
            statement.bindText(8, entity.versionName)
            statement.bindLong(9, entity.updateTime)
            statement.bindLong(10, entity.installTime)
            val installer = entity.installerPackage
            if (installer == null) statement.bindNull(11) else statement.bindText(11, installer)
        }
    }
}
