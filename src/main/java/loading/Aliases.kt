package loading

typealias Decoder = com.bumptech.glide.load.model.MultiModelLoaderFactory
typealias Encoder = com.bumptech.glide.load.Encoder<Any>
typealias Throttle = com.bumptech.glide.util.LruCache<Any, Any>
