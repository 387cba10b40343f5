/*
 * Casts target to a function of SQLiteStatement and calls it with the statement. A target of any
 * other type throws ClassCastException when the binder is first invoked.
 */
package core

import androidx.sqlite.SQLiteStatement

/**
 * Binds a raw query's arguments to a statement: kind 24 hands the statement on to [target],
 * another binder or a plain function.
 */
class StatementBinder(val kind: Int, val target: Any?) : (SQLiteStatement) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(statement: SQLiteStatement) {
        (target as (SQLiteStatement) -> Unit).invoke(statement)
    }
}
