/*
 * Groups eight Shape values, one per list-item state named by its fields. As a data class it
 * compares and hashes on all eight, and its toString writes out each one by name.
 */
package app.border

import androidx.compose.ui.graphics.Shape


data class ListItemShapes(
    @JvmField val shape: Shape,
    @JvmField val focusedShape: Shape,
    @JvmField val pressedShape: Shape,
    @JvmField val selectedShape: Shape,
    @JvmField val disabledShape: Shape,
    @JvmField val focusedSelectedShape: Shape,
    @JvmField val focusedDisabledShape: Shape,
    @JvmField val pressedSelectedShape: Shape
) {
    override fun toString(): String = "ListItemShape(shape=$shape, focusedShape=$focusedShape," +
            "pressedShape=$pressedShape, selectedShape=$selectedShape, disabledShape=$disabledShape," +
            " focusedSelectedShape=$focusedSelectedShape, focusedDisabledShape=$focusedDisabledShape," +
            " pressedSelectedShape=$pressedSelectedShape)"
}
