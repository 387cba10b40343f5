/*
 * A thin wrapper over LongSparseArray; a null capacity means 10.
 */
package collection

import androidx.collection.LongSparseArray

/** Values by long key. */
class LongMap(initialCapacity: Int?) {
    private val values = LongSparseArray<Any?>(initialCapacity ?: 10)

    /**
     * A missing key gives null.
     */
    fun get(key: Long): Any? = values.get(key)

    fun put(key: Long, value: Any?) {
        values.put(key, value)
    }

    fun remove(key: Long) {
        values.remove(key)
    }
}
