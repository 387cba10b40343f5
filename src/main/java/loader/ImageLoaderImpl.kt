/*
 * A plain holder of a lazily built memory cache and the components' keyer list.
 */
package loader

/**
 * What the memory-cache service reads of its image loader: the [memoryCache] and the [components]
 * with their keyers (each a keyer paired with the data class it handles).
 */
class ImageLoaderImpl(val memoryCache: Lazy<Any?>, val components: Components) {
    class Components(val keyers: List<Pair<Any, Class<*>>>)
}
