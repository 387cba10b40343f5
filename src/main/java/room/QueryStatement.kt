/*
 * Records the values Room binds to a SupportSQLiteProgram into a PooledQuery's bindings map, where
 * TaggedCallback later replays them onto an androidx.sqlite statement.
 */
package room

import androidx.sqlite.db.SupportSQLiteProgram

/** Takes the values a query binds and keeps them in [query]'s bindings. */
class QueryStatement(val query: PooledQuery) : SupportSQLiteProgram {
    /**
     * Starts with empty bindings so that values from the query object's previous use never carry
     * into this one.
     */
    init {
        query.bindings.clear()
    }

    override fun bindNull(index: Int) {
        query.bindings[index] = null
    }

    override fun bindLong(index: Int, value: Long) {
        query.bindings[index] = value
    }

    override fun bindDouble(index: Int, value: Double) {
        query.bindings[index] = value
    }

    override fun bindString(index: Int, value: String) {
        query.bindings[index] = value
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        query.bindings[index] = value
    }

    override fun clearBindings() {
        query.bindings.clear()
    }

    override fun close() {
    }
}
