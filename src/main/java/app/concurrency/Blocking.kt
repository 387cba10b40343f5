package app.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' top-level builders, as the callers name them. */
object Blocking {
    /** `scope.launch(context) { block() }`; [mask] is the compiler's default-argument mask (start = DEFAULT). */
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, block = block)

    /** Whether the Job of [context] is still active (true when it has none). */
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
