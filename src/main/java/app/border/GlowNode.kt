/*
 * Paints a shape's outline with a shadow-layer paint before the content, so the blurred shadow
 * shows as a glow behind it. Callers set shape, width, colour and the paints, then call
 * invalidateBorder to apply them.
 */
package app.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/**
 * Draws a coloured glow (a blurred shadow of the shape) behind the content.
 */
class GlowNode : Modifier.Node(), DrawModifierNode {
    /**
     * Read on every draw that has a paint, so it must be set before then or the lateinit read
     * throws.
     */
    lateinit var shape: Shape
    /** Blur radius of the glow, in pixels. */
    var borderWidth: Float = 0f
    var color: Color = Color.Transparent
    var paint: Paint? = null
    var frameworkPaint: android.graphics.Paint? = null

    /** Applies the radius and colour to the paint's shadow layer and redraws. */
    fun invalidateBorder() {
        frameworkPaint?.apply {
            // The fill is made transparent, so only the shadow shows and the shape itself does
            // not.
            color = Color.Transparent.toArgb()
            setShadowLayer(borderWidth, 0f, 0f, this@GlowNode.color.toArgb())
        }
        // A redraw is requested only while the node is attached.
        if (isAttached) invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        val glowPaint = paint
        // Without a paint, only the content is drawn.
        if (glowPaint != null) {
            drawIntoCanvas { canvas ->
                canvas.drawOutline(shape.createOutline(size, layoutDirection, this), glowPaint)
            }
        }
        drawContent()
    }
}
