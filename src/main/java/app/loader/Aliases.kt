package app.loader

typealias Loader = com.bumptech.glide.load.model.ModelLoader<Any, Any>
typealias LoaderFactory = com.bumptech.glide.load.model.ModelLoaderFactory<Any, Any>
typealias LoaderRegistry = com.bumptech.glide.load.model.MultiModelLoaderFactory
