package app.border

import androidx.compose.animation.core.spring
import y.h_2

/** The animation spec that FloatLambda kind 0 animates with. */
object BlockingJoiner {
    @JvmField
    val animationSpec: h_2 = spring<Any?>()
}
