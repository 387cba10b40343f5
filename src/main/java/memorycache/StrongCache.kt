package memorycache

import android.graphics.Bitmap

/** The memory cache that holds bitmaps strongly. */
interface StrongCache {
    fun lookupMemoryCache(key: CacheKey): CacheValue?

    fun putInCache(key: CacheKey, bitmap: Bitmap, attributes: Map<String, Any?>)
}
