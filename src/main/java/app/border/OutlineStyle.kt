/*
 * Holds a glow's colour and elevation; DEFAULT is one shared transparent, zero-elevation instance.
 */
package app.border

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A glow drawn around a surface: its colour and elevation.
 */
class OutlineStyle(val elevationColor: Color, val elevation: Dp) {
    companion object {
        /** No glow. */
        @JvmField
        val DEFAULT = OutlineStyle(Color.Transparent, 0.dp)
    }
}
