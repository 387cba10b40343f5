/*
 * Each call launches a coroutine that updates the state inside state.t's mutate block.
 */
package b0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * NavHost's seek callback for a seekable transition [state]: each animation frame launches a seek
 * to the value (a fraction above 0), and at 0 a snap to [target].
 */
class SeekFrameCallback(
    private val scope: CoroutineScope,
    private val state: y.SeekableTransitionState,
    private val target: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, velocity: Any?): Any? {
        // A non-Float value throws ClassCastException here, before anything is launched.
        val fraction = value as Float
        scope.launch {
            state.t.mutate {
                // A positive fraction goes to state.q; zero or below writes target to state.k and
                // sets state.q to 0.
                if (fraction > 0f) {
                    state.q.floatValue = fraction
                } else {
                    state.k.value = target
                    state.q.floatValue = 0f
                }
            }
        }
        return Unit
    }
}
