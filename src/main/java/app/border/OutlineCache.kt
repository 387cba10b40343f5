/*
 * Memoises Shape.createOutline for one set of inputs. The constructor builds the first outline,
 * and outline() returns it until any input differs; then it stores the new inputs and rebuilds.
 */
package app.border

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Keeps the outline of a shape and makes it again only when the shape, size, layout direction or
 * density changes.
 */
class OutlineCache(
    private var shape: Shape,
    private var size: Size,
    private var layoutDirection: LayoutDirection,
    private var density: Density
) {
    private var cached: Outline = shape.createOutline(size, layoutDirection, density)

    /** The outline for these inputs. */
    fun outline(shape: Shape, size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Inputs compare by equals, so a new shape instance without value equality counts as
        // changed and forces a rebuild.
        if (shape != this.shape || size != this.size || layoutDirection != this.layoutDirection ||
            density != this.density
        ) {
            this.shape = shape
            this.size = size
            this.layoutDirection = layoutDirection
            this.density = density
            cached = shape.createOutline(size, layoutDirection, density)
        }
        return cached
    }
}
