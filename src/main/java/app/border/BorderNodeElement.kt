/*
 * Modifier element that carries a shape, a width and a color into a GlowNode. create builds a node
 * holding the three values. update, called for an existing node, copies them again, gives the node
 * a Paint and its framework paint on the first pass, then calls invalidateBorder. Equality and
 * hashing use the same three values and leave inspectorInfo out.
 */
package app.border

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement

/**
 * 负责创建和更新 GlowNode 的修饰符元素。
 * 形状、宽度和颜色都相同的元素视为相等。
 */
internal class BorderNodeElement(
    val shape: Shape,
    val borderWidth: Float,
    val color: Color,
    val inspectorInfo: Function1<*, *>,
) : ModifierNodeElement<GlowNode>() {

    override fun create(): GlowNode {
        return GlowNode().also { node ->
            node.shape = shape
            node.borderWidth = borderWidth
            node.color = color
        }
    }

    override fun update(node: GlowNode) {
        node.shape = shape
        node.borderWidth = borderWidth
        node.color = color

        // 首次更新时创建画笔
        if (node.paint == null) {
            val paint = androidx.compose.ui.graphics.Paint()
            node.paint = paint
            node.frameworkPaint = paint.asFrameworkPaint()
        }

        // Invalidation runs on every update, even when the copied values have not changed.
        node.invalidateBorder()
    }

    override fun equals(other: Any?): Boolean {
        val otherModifierElement = other as? BorderNodeElement ?: return false

        return shape == otherModifierElement.shape
                && borderWidth == otherModifierElement.borderWidth
                && color == otherModifierElement.color
    }

    /**
     * The hash combines exactly the fields that equals compares, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }
}
