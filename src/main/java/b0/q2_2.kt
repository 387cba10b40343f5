/*
 * Mutable holder; e starts at 0f and is updated in place.
 */
package b0

/** Accumulates a gesture's pending delta ([e]) until it is flushed. */
class q2_2 {
    @JvmField
    var e: Float = 0f
}
