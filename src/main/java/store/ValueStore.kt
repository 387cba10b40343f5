/*
 * Tracks a store's lifecycle in two flags that callers set; enter itself changes neither flag.
 */
package store

/** A composition's store of retained values: entered once, until disposed. */
class ValueStore {
    @JvmField
    var disposed = false

    @JvmField
    var entered = false

    /** Called when the store joins a composition; it holds nothing to set up yet. */
    fun enter() {
    }
}
