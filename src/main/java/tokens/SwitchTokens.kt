/*
 * Re-exports Material 3's internal switch tokens under shorter names, so the app's switch can read
 * sizes, shapes and colors. Each value is read from Material 3 once, when this object is
 * initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tokens

import androidx.compose.material3.tokens.SwitchTokens as Material3SwitchTokens

/**
 * material3's switch tokens (internal there), under the names the switch in app.border reads: a
 * handle's size is its width, the handles being round.
 */
internal object SwitchTokens {
    val SelectedHandleSize = Material3SwitchTokens.SelectedHandleWidth
    val UnselectedHandleSize = Material3SwitchTokens.UnselectedHandleWidth
    /**
     * Track width, track height and outline width are Dp tokens passed through unchanged.
     */
    val TrackWidth = Material3SwitchTokens.TrackWidth
    val TrackHeight = Material3SwitchTokens.TrackHeight
    val TrackOutlineWidth = Material3SwitchTokens.TrackOutlineWidth
    /**
     * The shape entries are Material 3 shape keys, which the reader resolves against the theme's
     * shapes.
     */
    val HandleShape = Material3SwitchTokens.HandleShape
    val TrackShape = Material3SwitchTokens.TrackShape
    /**
     * The color entries are Material 3 color-scheme keys, not colors, so the reader resolves each
     * one against the current color scheme.
     */
    val SelectedHandleColor = Material3SwitchTokens.SelectedHandleColor
    val SelectedTrackColor = Material3SwitchTokens.SelectedTrackColor
    val SelectedIconColor = Material3SwitchTokens.SelectedIconColor
    val UnselectedHandleColor = Material3SwitchTokens.UnselectedHandleColor
    val UnselectedTrackColor = Material3SwitchTokens.UnselectedTrackColor
    val UnselectedTrackOutlineColor = Material3SwitchTokens.UnselectedTrackOutlineColor
    val UnselectedIconColor = Material3SwitchTokens.UnselectedIconColor
    val DisabledSelectedHandleColor = Material3SwitchTokens.DisabledSelectedHandleColor
    val DisabledSelectedTrackColor = Material3SwitchTokens.DisabledSelectedTrackColor
    val DisabledSelectedIconColor = Material3SwitchTokens.DisabledSelectedIconColor
    val DisabledUnselectedHandleColor = Material3SwitchTokens.DisabledUnselectedHandleColor
    val DisabledUnselectedTrackColor = Material3SwitchTokens.DisabledUnselectedTrackColor
    val DisabledUnselectedTrackOutlineColor = Material3SwitchTokens.DisabledUnselectedTrackOutlineColor
    val DisabledUnselectedIconColor = Material3SwitchTokens.DisabledUnselectedIconColor
}
