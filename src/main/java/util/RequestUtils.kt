/*
 * Decides from an image request's precision whether an approximate size may serve it.
 */
package util

import coil.request.ImageRequest
import coil.size.Precision
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

object RequestUtils {
    /** Whether the request accepts an image of about, rather than exactly, the asked size. */
    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        // AUTOMATIC allows an inexact size when the size comes from a view, through either the
        // size resolver or the target.
        Precision.AUTOMATIC -> request.sizeResolver is ViewSizeResolver<*> || request.target is ViewTarget<*>
    }
}
