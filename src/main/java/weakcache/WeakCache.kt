/*
 * Keeps bitmaps under memory-cache keys through weak references, with the newest entry first for
 * each key, so the garbage collector can still reclaim them. Both methods synchronize on the
 * instance, so set and cleanUp never interleave.
 */
package weakcache

import android.graphics.Bitmap
import memorycache.WeakEntry
import java.lang.ref.WeakReference
import coil.memory.MemoryCache

/** Bitmaps held weakly by key; entries whose bitmap was collected are cleaned up now and then. */
class WeakCache {
    val cache = LinkedHashMap<MemoryCache.Key, ArrayList<WeakEntry>>()
    var operationCount = 0

    @Synchronized
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any?>, size: Int) {
        val entries = cache.getOrPut(key) { ArrayList() }
        @Suppress("UNCHECKED_CAST")
        entries.add(0, WeakEntry(WeakReference(bitmap), extras.filterValues { it != null } as Map<String, Any>, size))
        // The check reads the count before the increment, so after a reset the eleventh set
        // triggers cleanUp: counts 0 to 9 pass, and 10 fires.
        if (operationCount++ >= 10) cleanUp()
    }

    @Synchronized
    fun cleanUp() {
        operationCount = 0
        val iterator = cache.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            entries.removeAll { it.bitmapRef.get() == null }
            if (entries.isEmpty()) iterator.remove()
        }
    }
}
