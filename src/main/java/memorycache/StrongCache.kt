/*
 * Declares the strong cache's lookup and store, both keyed by Coil's MemoryCache.Key.
 */
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The memory cache that holds bitmaps strongly. */
interface StrongCache {
    fun lookupMemoryCache(key: MemoryCache.Key): MemoryCache.Value?

    fun putInCache(key: MemoryCache.Key, bitmap: Bitmap, attributes: Map<String, Any?>)
}
