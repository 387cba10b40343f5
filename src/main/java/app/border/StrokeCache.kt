/*
 * Holds a stroke and the width it was built for; stroke stays null until set.
 */
package app.border

import androidx.compose.ui.graphics.drawscope.Stroke

/** The stroke last built for the border, with the width it was built for. */
class StrokeCache {
    var width: Float = 0f
    var stroke: Stroke? = null
}
