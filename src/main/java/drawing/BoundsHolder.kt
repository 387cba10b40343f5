/*
 * Lets drawing code read the canvas and its current packed size, and change that size.
 */
package drawing

import androidx.compose.ui.graphics.Canvas

/** The canvas drawn on and its size (width and height packed as float bits into one long). */
interface BoundsHolder {
    fun canvas(): Canvas

    fun size(): Long

    fun resize(size: Long)
}
