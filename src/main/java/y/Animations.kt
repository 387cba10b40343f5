/*
 * Bridges suspending Compose animation calls to callers that pass an explicit continuation,
 * routing each one through suspending, and supplies the block that animateTo runs. AnimateToBlock
 * moves a seekable state onto its target with the seek fraction back at zero. b_2 exposes an
 * Animatable's target as a read-only State and its current value through d. The file-wide
 * unchecked suppression lets untyped function objects be called as typed suspend lambdas.
 */
@file:Suppress("UNCHECKED_CAST")

package y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.State
import eb.suspending
import kotlin.coroutines.Continuation

/** MutatorMutex.mutate(block) for a seekable transition state's mutex. */
object MutatorMutexCalls {
    @JvmStatic
    fun mutate(mutex: MutatorMutex, block: Function1<*, *>, completion: Continuation<*>): Any? =
        suspending(completion) { mutex.mutate(block = block as suspend () -> Any?) }
}

/**
 * SeekableTransitionState.animateTo's block: moves [state] to [target] (its current state becomes
 * the target and the seek fraction goes back to 0).
 */
class AnimateToBlock(
    private val transition: Transition<Any?>,
    private val state: SeekableTransitionState,
    private val target: Any?,
    completion: Continuation<*>?,
) : Function1<Any?, Any?> {
    override fun invoke(completion: Any?): Any? {
        state.k.value = target
        // Resetting the fraction to 0 makes the next seek start from the new current state rather
        // than from where the last seek stopped.
        state.q.floatValue = 0f
        return Unit
    }
}

/** SuspendAnimationKt's animate(from, to, spec, block). */
object SuspendAnimationCalls {
    @JvmStatic
    fun animate(from: Float, to: Float, spec: AnimationSpec<Float>, block: Function2<*, *, *>, completion: Continuation<*>, mask: Int): Any? =
        suspending(completion) { animate(from, to, animationSpec = spec, block = block as (Float, Float) -> Unit) }
}

/** Compose's Animatable as animateValueAsState drives it: [e] is its target, [d] its value. */
class b_2(@JvmField val animatable: Animatable<Any?, AnimationVector>) {
    @JvmField
    val e: State<Any?> = object : State<Any?> {
        // The target is read on every access, so this State follows each new target that animateTo
        // sets.
        override val value: Any? get() = animatable.targetValue
    }

    /**
     * The value is read from the Animatable on each call and never cached here.
     */
    fun d(): Any? = animatable.value

    companion object {
        /** animateTo(target, spec). */
        @JvmStatic
        fun animateTo(controller: b_2, target: Any?, spec: AnimationSpec<Any?>, completion: Continuation<*>): Any? =
            suspending(completion) { controller.animatable.animateTo(target, spec) }
    }
}
