package headers

import loading.BufferedLoader
import loading.Decoder

/** Builds a model loader. */
interface NodeUpdate {
    fun build(factory: Decoder): BufferedLoader
}
