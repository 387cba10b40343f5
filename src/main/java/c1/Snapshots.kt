/*
 * A single shared lock object and a mutable list of observers.
 */
package c1

/** The snapshot system's lock and its list of global write observers. */
object Snapshots {
    @JvmField
    val lock = Any()

    @JvmField
    val globalWriteObservers: MutableList<(Any?) -> Unit> = ArrayList()
}
