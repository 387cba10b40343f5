package support

import androidx.sqlite.SQLiteStatement
import room.PooledQuery

/**
 * Binds a raw query's arguments to a statement. Kind 25 binds those of a [PooledQuery], which
 * carries none beyond its SQL.
 */
class TaggedCallback(val kind: Int, val target: Any?) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        val query = target as PooledQuery
        check(query.argCount == 0) { "Arguments of a raw query are not kept: ${query.sql}" }
    }
}
