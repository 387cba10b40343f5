package e5

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine a NavHost effect launches for a transition; it waits for nothing more. */
class b0_2(
    @JvmField val transition: y.e1_2,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
