/*
 * Supplies a scroll scope that does nothing.
 */
package app.scroll

import androidx.compose.foundation.gestures.ScrollScope

/** Foundation's NoOpScrollScope: the scope in use while no scroll runs. */
object DefaultScopes {
    val noOp: ScrollScope = object : ScrollScope {
        // Reports every pixel as consumed without moving anything.
        override fun scrollBy(pixels: Float): Float = pixels
    }
}
