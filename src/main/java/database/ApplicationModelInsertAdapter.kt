package database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts one ApplicationModel row, binding the columns in the table's order.
 */
class ApplicationModelInsertAdapter : EntityInsertAdapter<ApplicationModel>() {
    override fun createQuery(): String =
        "INSERT INTO `ApplicationModel` (`packageName`,`name`,`activitiesCount`,`exportedActivitiesCount`,`system`,`enabled`,`versionCode`,`versionName`,`updateTime`,`installTime`,`installerPackage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ApplicationModel) {
        ApplicationModelAdapter.bindColumns(statement, entity)
    }
}
