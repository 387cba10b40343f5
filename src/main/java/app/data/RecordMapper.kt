/*
 * Builds an ApplicationModel from the current row of a Room statement and looks up every column by
 * name, so the order of columns in the query does not matter.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import model.ApplicationModel

/** Reads query rows of the ApplicationModel table. */
object RecordMapper {
    /** The ApplicationModel of the statement's current row; columns are found by name. */
    fun fromStatement(statement: SQLiteStatement): ApplicationModel {
        // getColumnIndexOrThrow throws when the query has no such column; a SQL NULL comes back as
        // null instead of being read as text.
        fun text(name: String): String? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
        // Integer columns are read as Long; the counts are narrowed to Int, and any nonzero value
        // in a flag column counts as true.
        fun long(name: String): Long = statement.getLong(getColumnIndexOrThrow(statement, name))
        // A null packageName or versionName throws a NullPointerException at the !! below.
        return ApplicationModel(
            packageName = text("packageName")!!,
            name = text("name"),
            activitiesCount = long("activitiesCount").toInt(),
            exportedActivitiesCount = long("exportedActivitiesCount").toInt(),
            system = long("system") != 0L,
            enabled = long("enabled") != 0L,
            versionCode = long("versionCode"),
            versionName = text("versionName")!!,
            updateTime = long("updateTime"),
            installTime = long("installTime"),
            installerPackage = text("installerPackage"),
        )
    }
}
