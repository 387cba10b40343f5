/*
 * Gives callers material3's colour scheme local, a default light scheme and elevation-tinted
 * surfaces, each colour returned as the packed Long of Color.value. The extension functions pick
 * the fixed roles an alert dialog uses for its surface, text, buttons and title.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ColorScheme

/** material3's colour-scheme local and builders; colours as packed Color values (Color.value). */
object ColorSchemes {
    /**
     * LocalColorScheme is internal to material3, which is why this file suppresses visibility
     * checks.
     */
    val localColorScheme = LocalColorScheme

    /**
     * Returns material3's default light colours on each call; nothing here reads the system theme.
     */
    fun lightColorScheme(): ColorScheme = androidx.compose.material3.lightColorScheme()

    /** The scheme's surface tinted by its primary at [elevation] dp. */
    fun surfaceColorAtElevation(colors: ColorScheme, elevation: Float): Long =
        colors.surfaceColorAtElevation(elevation.dp).value.toLong()
}

/** The scheme's surface colour, packed. */
fun ColorScheme.surface(): Long = surface.value.toLong()

/** A dialog's text colour (material3's AlertDialog: onSurfaceVariant), packed. */
fun ColorScheme.contentColor(): Long = onSurfaceVariant.value.toLong()

/** A dialog's button colour (material3's AlertDialog: primary), packed. */
fun ColorScheme.buttonColor(): Long = primary.value.toLong()

/** A dialog's title colour (material3's AlertDialog: onSurface), packed. */
fun ColorScheme.titleColor(): Long = onSurface.value.toLong()
