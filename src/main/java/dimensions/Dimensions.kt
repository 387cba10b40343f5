/*
 * Converts a Coil dimension into a pixel count for size math.
 */
package dimensions

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

/** Coil's Dimension.toPx(scale): the pixels, or the extreme that [scale] leaves free. */
object Dimensions {
    @JvmStatic
    fun toPx(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
