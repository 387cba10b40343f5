package room

import androidx.room.InvalidationTracker

/** Watches the tables of a database through its [tracker]. */
class TableObserver(val tracker: InvalidationTracker) {
    /** The table names to watch, and an id for each. */
    fun resolveTableNames(names: Array<String>): Pair<Array<String>, IntArray> =
        names to IntArray(names.size) { it }
}
