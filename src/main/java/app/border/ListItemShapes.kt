package app.border

import graphics.OutlineShape

/**
 * Holds eight outlines. Equality and hashCode come from the data class and compare all eight.
 */
data class ListItemShapes(
    @JvmField val shape: OutlineShape,
    @JvmField val focusedShape: OutlineShape,
    @JvmField val pressedShape: OutlineShape,
    @JvmField val selectedShape: OutlineShape,
    @JvmField val disabledShape: OutlineShape,
    @JvmField val focusedSelectedShape: OutlineShape,
    @JvmField val focusedDisabledShape: OutlineShape,
    @JvmField val pressedSelectedShape: OutlineShape
) {
    /**
     * This hand-written text replaces the generated toString. The printed name is ListItemShape,
     * without the final s.
     */
    override fun toString(): String = "ListItemShape(shape=$shape, focusedShape=$focusedShape," +
            "pressedShape=$pressedShape, selectedShape=$selectedShape, disabledShape=$disabledShape," +
            " focusedSelectedShape=$focusedSelectedShape, focusedDisabledShape=$focusedDisabledShape," +
            " pressedSelectedShape=$pressedSelectedShape)"
}
