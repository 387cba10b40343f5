/*
 * Draws the content first, then strokes the outline of a shape around it, pushed outwards by the
 * border's width in Dp. BorderElement sets the node's shape and border before any draw. The
 * outline and stroke caches are built on the first draw and reused by later draws.
 */
package app.border

import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.DrawModifierNode

/**
 * Node that handles the drawing and caching logic for borders.
 */
class BorderNode : Modifier.Node(), DrawModifierNode {
    lateinit var shape: Shape
    lateinit var border: Border

    @JvmField
    var outlineCache: OutlineCache? = null
    @JvmField
    var strokeCache: StrokeCache? = null

    override fun onMeasureResultChanged() {
    }

    override fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.draw() {
        val n = this
        val ctx = n
        n.drawContent()

        val localBorder = border
        val brush = localBorder.brush
        // When the border's shape is f6.ShapeTokens.BorderDefaultShape, the node's own shape is used instead.
        val localShape = if (localBorder.shape == f6.ShapeTokens.BorderDefaultShape) shape else border.shape

        // Only the first draw builds the outline cache, from the shape chosen above and the
        // current size and layout direction.
        if (outlineCache == null) {
            val size = ctx.drawContext.size
            val lrt = n.layoutDirection
            outlineCache = OutlineCache(localShape, size, lrt, n)
        }
        if (this@BorderNode.strokeCache == null) {
            val cst = brush.width.toPx()
            strokeCache = StrokeCache().apply { width = cst }
        }

        // Moves the drawing area outwards by the inset and restores it afterwards.
        val thickness = -androidx.compose.ui.unit.Dp(border.width).toPx()
        val xform = ctx.drawContext.transform
        xform.inset(thickness, thickness, thickness, thickness)
        try {
            val tmpOutline = outlineCache!!.outline(localShape, n.size, n.layoutDirection, n)
            val cache = strokeCache!!
            val outlineStroke = brush.width.toPx()
            // A new round-capped Stroke is built only when none exists yet or the stroke width in
            // pixels has changed, e.g. 2 dp gives 4 px at density 2 but 6 px at density 3.
            if (cache.stroke == null || cache.width != outlineStroke) {
                cache.width = outlineStroke
                cache.stroke = androidx.compose.ui.graphics.drawscope.Stroke(width = outlineStroke, cap = androidx.compose.ui.graphics.StrokeCap.Round)
            }
            val strokeStyle = cache.stroke!!

            n.drawOutline(
                tmpOutline,
                brush.brush,
                1f,
                strokeStyle
            )
        } finally {
            // Runs even if drawing throws, undoing the negative inset so later drawing in the same
            // scope sees the original bounds.
            val xform2 = ctx.drawContext.transform
            val restore = -thickness
            xform2.inset(restore, restore, restore, restore)
        }
    }
}
