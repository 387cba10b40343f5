/*
 * Holds a reusable raw query's SQL and bound arguments, plus a shared pool of free instances
 * ordered by capacity.
 */
package room

import java.util.TreeMap

/**
 * A raw query whose object is reused: [sql], [argCount] and the [bindings] (by 1-based index)
 * are set each time it is taken from [pool]; [capacity] is how many arguments it has room for.
 */
class PooledQuery(val capacity: Int) {
    var sql: String? = null
    var argCount = 0
    /**
     * Keys are 1-based argument indexes, and a null value stands for a bound SQL NULL.
     */
    val bindings = HashMap<Int, Any?>()

    companion object {
        /** Free query objects by capacity. */
        @JvmField
        val pool = TreeMap<Int, PooledQuery>()
    }
}
