/*
 * Exposes a Coil painter's current request through a Compose State view.
 */
package loader

import androidx.compose.runtime.State
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

/** The painter's current request, read as a State. */
val AsyncImagePainter.result: State<ImageRequest>
    get() = object : State<ImageRequest> {
        // Reads request on every access, never a stored copy.
        override val value: ImageRequest get() = request
    }
