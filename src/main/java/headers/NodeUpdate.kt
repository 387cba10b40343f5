/*
 * The contract for building a BufferedLoader from Glide's MultiModelLoaderFactory.
 */
package headers

import loading.BufferedLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** Builds a model loader. */
interface NodeUpdate {
    fun build(factory: MultiModelLoaderFactory): BufferedLoader
}
