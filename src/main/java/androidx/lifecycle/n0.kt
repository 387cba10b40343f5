/*
 * A Runnable keeping a kind and a target; run returns without acting.
 */
package androidx.lifecycle

/** Callbacks run after a list is committed, by [kind]; kind 16 needs nothing further. */
class n0(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
    }
}
