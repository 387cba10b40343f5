/*
 * One default spring spec, created once and shared by every reader.
 */
package app.border

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.AnimationSpec

/** The animation spec that FloatLambda kind 0 animates with. */
object BlockingJoiner {
    @JvmField
    val animationSpec: AnimationSpec<Any?> = spring<Any?>()
}
