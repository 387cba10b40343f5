/*
 * Replays arguments stored in a PooledQuery onto an androidx.sqlite statement.
 */
package support

import androidx.sqlite.SQLiteStatement
import room.PooledQuery

/** Binds a raw query's arguments to a statement: kind 25 binds those kept in a [PooledQuery]. */
class TaggedCallback(val kind: Int, val target: Any?) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        val query = target as PooledQuery
        // Indexes run from 1 to argCount, the same 1-based keys QueryStatement stored; with
        // argCount 0 nothing is bound. A missing key reads as null and binds NULL.
        for (index in 1..query.argCount) {
            // Value types other than these five match no branch and are left unbound.
            when (val value = query.bindings[index]) {
                null -> statement.bindNull(index)
                is Long -> statement.bindLong(index, value)
                is Double -> statement.bindDouble(index, value)
                is String -> statement.bindText(index, value)
                is ByteArray -> statement.bindBlob(index, value)
            }
        }
    }
}
