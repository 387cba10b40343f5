/*
 * Reads each colour role once from material3's default dark scheme into a plain property.
 */
package palette

import androidx.compose.material3.darkColorScheme

/** The dark colour roles of material3 (ColorDarkTokens, as darkColorScheme() holds them). */
object DarkColors {
    /**
     * Built once, when DarkColors is first touched; every property copies from this single
     * instance. The values are therefore darkColorScheme's defaults, with no dynamic or themed
     * colours.
     */
    private val scheme = darkColorScheme()
    /**
     * Primary, secondary and tertiary each come as a colour, its on-colour, a container and an
     * on-container colour.
     */
    val primary = scheme.primary
    val onPrimary = scheme.onPrimary
    val primaryContainer = scheme.primaryContainer
    val onPrimaryContainer = scheme.onPrimaryContainer
    val inversePrimary = scheme.inversePrimary
    val secondary = scheme.secondary
    val onSecondary = scheme.onSecondary
    val secondaryContainer = scheme.secondaryContainer
    val onSecondaryContainer = scheme.onSecondaryContainer
    val tertiary = scheme.tertiary
    val onTertiary = scheme.onTertiary
    val tertiaryContainer = scheme.tertiaryContainer
    val onTertiaryContainer = scheme.onTertiaryContainer
    /**
     * background and surface each pair with the on-colour used for content drawn over them.
     */
    val background = scheme.background
    val onBackground = scheme.onBackground
    val surface = scheme.surface
    val onSurface = scheme.onSurface
    val surfaceVariant = scheme.surfaceVariant
    val onSurfaceVariant = scheme.onSurfaceVariant
    /**
     * inverseOnSurface is meant for content drawn on inverseSurface.
     */
    val inverseSurface = scheme.inverseSurface
    val inverseOnSurface = scheme.inverseOnSurface
    /**
     * The error roles follow the same colour, on-colour, container and on-container pattern.
     */
    val error = scheme.error
    val onError = scheme.onError
    val errorContainer = scheme.errorContainer
    val onErrorContainer = scheme.onErrorContainer
    val outline = scheme.outline
    val outlineVariant = scheme.outlineVariant
    val scrim = scheme.scrim
}
