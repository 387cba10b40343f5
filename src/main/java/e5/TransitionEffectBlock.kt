/*
 * Gives a launched effect a suspending body that returns at once, so its coroutine completes
 * immediately; the transition and continuation are only stored.
 */
package e5

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.Transition

/** The coroutine a NavHost effect launches for a transition; it waits for nothing more. */
class TransitionEffectBlock(
    @JvmField val transition: Transition<Any?>,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
