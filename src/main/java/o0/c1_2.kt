/*
 * Three mutable collections, all empty at the start.
 */
package o0

/** Which subscribers read which values ([j]), the reads ([k]) and the subscribers to invalidate ([l]). */
class c1_2 {
    @JvmField
    val j: MutableMap<Any?, Any?> = HashMap()

    @JvmField
    val k: MutableList<Any?> = ArrayList()

    /**
     * A LinkedHashSet keeps insertion order and drops duplicates.
     */
    @JvmField
    val l: MutableSet<Any?> = LinkedHashSet()
}
