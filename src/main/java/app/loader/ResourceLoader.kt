/*
 * Wraps one Glide resource loader behind a single ModelLoader<Any, Any> type; each constructor
 * chooses which loader is built and then delegated to.
 */
package app.loader

import android.content.Context
import androidx.core.util.Pools
import app.manifest.ServiceFactory
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/**
 * Glide's resource loaders, whose constructors Glide keeps to itself, made by Glide's own factories:
 * resource ids opened as the [ServiceFactory]'s kind says (3 streams, 4 file descriptors,
 * 5 drawables), or android.resource Uris handed to a loader of resource ids.
 */
@Suppress("UNCHECKED_CAST")
class ResourceLoader private constructor(loader: ModelLoader<*, *>) :
    ModelLoader<Any, Any> by (loader as ModelLoader<Any, Any>) {

    /**
     * Kind 5, and any kind other than 3 or 4, gets the drawable loader; each build uses a fresh
     * MultiModelLoaderFactory with a one-slot pool.
     */
    constructor(context: Context, factory: ServiceFactory) : this(
        when (factory.kind) {
            3 -> DirectResourceLoader.inputStreamFactory(context)
            4 -> DirectResourceLoader.assetFileDescriptorFactory(context)
            else -> DirectResourceLoader.drawableFactory(context)
        }.build(MultiModelLoaderFactory(Pools.SimplePool(1))),
    )

    constructor(context: Context, delegate: ModelLoader<Int, *>) : this(
        ResourceUriLoader.newStreamFactory(context).build(object : MultiModelLoaderFactory(Pools.SimplePool(1)) {
            // Whatever model and data classes the Uri loader asks for, it gets delegate back. So
            // the resource ids it makes from Uris go to delegate, which must serve the data class
            // the Uri loader requests.
            override fun <Model : Any?, Data : Any?> build(modelClass: Class<Model>, dataClass: Class<Data>) =
                delegate as ModelLoader<Model, Data>
        }),
    )
}
