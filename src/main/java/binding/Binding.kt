/*
 * Values come from factory.create(key); Binding itself caches nothing.
 */
package binding

/** A lazily bound value: [factory] makes it for [key]. */
class Binding(@JvmField val factory: Factory, @JvmField val key: Any?) {
    fun interface Factory {
        fun create(key: Any?): Any?
    }
}
