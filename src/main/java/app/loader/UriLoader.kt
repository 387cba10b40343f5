/*
 * Picks one of Glide's MediaStore loaders by kind and exposes it through delegation as an untyped
 * ModelLoader.
 */
package app.loader

import android.content.Context
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader

/**
 * Glide's MediaStore loader of [kind] 0 (files), 1 (image thumbnails) or any other (video
 * thumbnails).
 */
@Suppress("UNCHECKED_CAST")
class UriLoader(context: Context, kind: Int) : ModelLoader<Any, Any> by (
    when (kind) {
        /**
         * The file loader yields a File for a MediaStore Uri; the thumbnail loaders yield an
         * InputStream.
         */
        0 -> MediaStoreFileLoader(context)
        1 -> MediaStoreImageThumbLoader(context)
        else -> MediaStoreVideoThumbLoader(context)
    } as ModelLoader<*, *> as ModelLoader<Any, Any>
)
