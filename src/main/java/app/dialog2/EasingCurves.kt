/*
 * Two curves for dialog motion: intro starts fast and eases to rest, and outro starts slowly and
 * speeds away.
 */
package app.dialog2

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/** The easing of a dialog coming in (emphasized decelerate) and going out (emphasized accelerate). */
object EasingCurves {
    val intro: Easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f)
    val outro: Easing = CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f)
}
