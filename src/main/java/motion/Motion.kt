/*
 * Wraps Compose animation calls for Java callers: a spring spec builder, Animatable.animateTo, and
 * a holder that runs a stored suspend animation.
 */
package motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.Animatable

/** AnimationSpecKt: spring(dampingRatio, stiffness). */
object AnimationSpecs {
    /**
     * dampingRatio arrives as an Int and is widened to a Float, so only whole ratios can be
     * passed; for example, 1 gives spring(1f, stiffness).
     */
    @JvmStatic
    fun springSpec(dampingRatio: Int, stiffness: Float): AnimationSpec<Float> =
        spring(dampingRatio.toFloat(), stiffness)
}

/** Animatable<Float, AnimationVector1D>.animateTo(target, spec, block). */
object Animations {
    @JvmStatic
    suspend fun animateTo(animatable: Animatable<Float, AnimationVector1D>, target: Float, spec: AnimationSpec<Float>, block: Function1<Any?, Unit>) {
        // Suspends until the animation ends or is cancelled; block runs on each frame with the
        // animatable.
        animatable.animateTo(target, spec, block = block)
    }
}

/** An animation to run in a coroutine. */
class AnimationRunner(private val animation: suspend () -> Unit) {
    companion object {
        /**
         * Runs the stored animation in the caller's coroutine and returns once it has finished.
         */
        @JvmStatic
        suspend fun runAnimation(runner: AnimationRunner) = runner.animation()
    }
}
