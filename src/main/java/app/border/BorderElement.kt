/*
 * Wraps a shape and a Border as a modifier element: create builds a new BorderNode holding both
 * values, and update writes them into an existing node. Equality and hash cover only shape and
 * border, so elements that differ only in brushFactory compare equal.
 */
package app.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement

internal class BorderElement(
    @JvmField val shape: Shape,
    @JvmField val border: Border,
    @JvmField val brushFactory: Function1<Any?, Any?>
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        return BorderNode().also {
            it.shape = shape
            it.border = border
        }
    }

    override fun update(node: Modifier.Node) {
        node as BorderNode
        node.shape = shape
        node.border = border
    }

    override fun equals(other: Any?): Boolean {
        val thatElement = other as? BorderElement ?: return false
        return shape == thatElement.shape && border == thatElement.border
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + border.hashCode()
        return result
    }
}
