/*
 * Keeps one entry per key; a second put with the same key replaces the earlier entry.
 */
package app.core2

/** The entries of a pool by key. */
class Registry {
    private val entries = HashMap<Any?, Any>()

    fun put(key: Any?, entry: Any) {
        entries[key] = entry
    }

    fun find(key: Any?): Any? = entries[key]
}
