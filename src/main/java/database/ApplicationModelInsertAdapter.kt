/*
 * Writes one model's fields to placeholders 1 to 11 in a fixed order, which the statement's column
 * list must match.
 */
package database

import androidx.sqlite.SQLiteStatement

/** Binds an ApplicationModel to the INSERT into `ApplicationModel` (11 columns). */
class ApplicationModelInsertAdapter {
    fun w0(statement: SQLiteStatement, entity: Any) {
        // An entity that is not an ApplicationModel throws ClassCastException before anything is
        // bound.
        val model = entity as ApplicationModel
        statement.bindText(1, model.packageName)
        val name = model.name
        // The nullable text fields (name, versionName, installerPackage) bind SQL NULL when they
        // are null.
        if (name == null) statement.bindNull(2) else statement.bindText(2, name)
        // The integer counts are widened to long for bindLong.
        statement.bindLong(3, model.activitiesCount.toLong())
        statement.bindLong(4, model.exportedActivitiesCount.toLong())
        // SQLite has no boolean type, so system and enabled are stored as 1 or 0.
        statement.bindLong(5, if (model.system) 1L else 0L)
        statement.bindLong(6, if (model.enabled) 1L else 0L)
        statement.bindLong(7, model.versionCode)
        val versionName = model.versionName
        if (versionName == null) statement.bindNull(8) else statement.bindText(8, versionName)
        statement.bindLong(9, model.updateTime)
        statement.bindLong(10, model.installTime)
        val installer = model.installerPackage
        if (installer == null) statement.bindNull(11) else statement.bindText(11, installer)
    }
}
