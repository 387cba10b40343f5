/*
 * A fun interface, so a lambda can serve as this scope.
 */
package b0

/** The scroll scope a drag is dispatched to: scrolls by a packed offset from a source, returns what was used. */
fun interface d2_2 {
    fun a(source: Int, offset: Long): Long
}
