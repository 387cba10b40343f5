/*
 * A pooled item with a used flag, changed only through setUsed; it starts unused.
 */
package pool

/** A pooled item: its [registry], its [descriptor], and whether it is in use. */
class Holder<T>(val registry: Any, val descriptor: Any, val item: T) {
    var used = false
        private set

    fun setUsed(value: Boolean) {
        used = value
    }
}
