/*
 * Binds a model to the delete or the update statement; the update reuses the insert binding for
 * its eleven columns.
 */
package database

import androidx.sqlite.SQLiteStatement

/**
 * Binds an ApplicationModel to the DELETE (kind 0: its packageName) or to the UPDATE (kind 1: the
 * 11 columns, then the packageName of the WHERE) of `ApplicationModel`.
 */
class ApplicationModelAdapter(@JvmField val kind: Int) {
    private val insert = ApplicationModelInsertAdapter()

    fun a(statement: SQLiteStatement, entity: Any) {
        val model = entity as ApplicationModel
        // Any kind other than 0 is treated as the update.
        if (kind == 0) {
            statement.bindText(1, model.packageName)
        } else {
            insert.w0(statement, model)
            // 12 is the WHERE placeholder and follows the eleven SET columns that w0 binds in
            // insert order.
            statement.bindText(12, model.packageName)
        }
    }
}
