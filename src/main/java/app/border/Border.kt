package app.border

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Shape

/**
 * A border that can be drawn around an element.
 *
 * @param brush Stroke, with its width and brush, used to draw the border.
 * @param width Inset of the border.
 * @param shape Shape of the border; [f6.ShapeTokens.BorderDefaultShape] stands for the element's own shape.
 */
class Border(
    @JvmField val brush: BorderStroke,
    @JvmField val width: Float,
    @JvmField val shape: Shape
) {

    /**
     * When bit 4 of mask is set, f6.ShapeTokens.BorderDefaultShape replaces the given shape. Width is always 0.
     */
    constructor(brush: BorderStroke, shape: Shape, mask: Int) :
        this(brush, 0f, if ((mask and 4) != 0) f6.ShapeTokens.BorderDefaultShape else shape)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false

        val thatConfig: Border = other as Border
        // Width is compared as a Dp.
        return this.brush == thatConfig.brush &&
            androidx.compose.ui.unit.Dp(this.width) == androidx.compose.ui.unit.Dp(thatConfig.width) &&
            this.shape == thatConfig.shape
    }

    override fun hashCode(): Int {
        var result = this.brush.hashCode()
        // hashCode mixes brush, width and shape, matching the fields equals compares.
        result = (result * 31 + width.hashCode()) * 31
        result = shape.hashCode() + result
        return result
    }

    override fun toString(): String =
        "Border(border=" + this.brush + ", inset=" + androidx.compose.ui.unit.Dp(width).toString() + ", shape=" + this.shape + ")"

    companion object {
        /**
         * Preload has zero inset.
         */
        @JvmField
        val Preload: Border = Border(
            androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.graphics.Color.Transparent),
            0.0f,
            androidx.compose.ui.graphics.RectangleShape
        )
    }
}
