/*
 * Acts as a one-argument function whose behaviour is chosen by kind, and every branch works from
 * the stored string value. Kinds 0 and 2 give a semantics receiver that string as its content
 * description and mark it with the Image role. Kind 1 tests whether the argument equals the
 * string. Any other kind treats the argument as a SQLite connection and reads at most one
 * ApplicationModel row whose packageName matches the string. Each branch casts the argument to the
 * type it needs.
 */
package app.border

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import model.ApplicationModel

/**
 * 持有一个字符串参数的函数对象，[kind] 决定调用时执行的操作：
 * - 0、2：为语义节点设置内容描述和图片角色
 * - 1：判断参数是否等于该字符串
 * - 其他：按包名查询 ApplicationModel
 */
class ApplicationQuery(
    val value: String,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The argument is cast without a check, so a type the chosen branch does not expect throws.
     * The result is Unit for the semantics branches, a Boolean for kind 1 and a nullable
     * ApplicationModel otherwise.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver[SemanticsProperties.ContentDescription] = listOf(value)
                receiver.role = Role.Image
                return Unit
            }
            // Strings are compared by content, so any equal string matches. A null argument fails
            // the non-null cast and throws.
            1 -> return (arg as String) == value
            2 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver[SemanticsProperties.ContentDescription] = listOf(value)
                receiver.role = Role.Image
                return Unit
            }
            else -> {
                val connection = arg as SQLiteConnection
                // The package name goes in through a bound parameter, not through string
                // concatenation.
                val statement = connection.prepare("SELECT * FROM ApplicationModel WHERE packageName = ?")
                var result: ApplicationModel? = null
                try {
                    // SQLite parameter indices start at 1, so this fills the only placeholder.
                    statement.bindText(1, value)
                    // Column indices are looked up by name before stepping. If any column is
                    // missing from the result, this throws, and the finally block still closes the
                    // statement.
                    val packageNameIndex = getColumnIndexOrThrow(statement, "packageName")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val activitiesCountIndex = getColumnIndexOrThrow(statement, "activitiesCount")
                    val exportedActivitiesCountIndex = getColumnIndexOrThrow(statement, "exportedActivitiesCount")
                    val systemIndex = getColumnIndexOrThrow(statement, "system")
                    val enabledIndex = getColumnIndexOrThrow(statement, "enabled")
                    val versionCodeIndex = getColumnIndexOrThrow(statement, "versionCode")
                    val versionNameIndex = getColumnIndexOrThrow(statement, "versionName")
                    val updateTimeIndex = getColumnIndexOrThrow(statement, "updateTime")
                    val installTimeIndex = getColumnIndexOrThrow(statement, "installTime")
                    val installerPackageIndex = getColumnIndexOrThrow(statement, "installerPackage")
                    // Only the first row is read. When nothing matches, step returns false and the
                    // method returns null.
                    if (statement.step()) {
                        val packageName = statement.getText(packageNameIndex)
                        // name and installerPackage are the only columns checked for NULL; all
                        // other columns are read directly.
                        val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        // Counts are read as 64-bit values and narrowed with toInt, which keeps
                        // only the low 32 bits of values outside the Int range.
                        val activitiesCount = statement.getLong(activitiesCountIndex).toInt()
                        val exportedActivitiesCount = statement.getLong(exportedActivitiesCountIndex).toInt()
                        // Flags are stored as integers: a stored 1 reads as true and 0 as false.
                        // The value is narrowed to Int before the comparison.
                        val system = statement.getLong(systemIndex).toInt() != 0
                        val enabled = statement.getLong(enabledIndex).toInt() != 0
                        val versionCode = statement.getLong(versionCodeIndex)
                        val versionName = statement.getText(versionNameIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        val installTime = statement.getLong(installTimeIndex)
                        val installerPackage =
                            if (statement.isNull(installerPackageIndex)) null else statement.getText(installerPackageIndex)
                        result = ApplicationModel(
                            packageName,
                            name,
                            activitiesCount,
                            exportedActivitiesCount,
                            system,
                            enabled,
                            versionCode,
                            versionName,
                            updateTime,
                            installTime,
                            installerPackage
                        )
                    }
                } finally {
                    // Closing in finally releases the statement whether a row was found, none was
                    // found, or a read threw.
                    statement.close()
                }
                return result
            }
        }
    }
}
