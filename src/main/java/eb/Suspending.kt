package eb

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/**
 * Runs [body] as a call made by a hand-written state machine: [completion] is resumed when [body]
 * finishes after suspending; the result, or COROUTINE_SUSPENDED, is returned.
 */
@Suppress("UNCHECKED_CAST")
fun suspending(completion: Continuation<*>, body: suspend () -> Any?): Any? =
    body.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

/** The scope's coroutineContext. */
fun CoroutineScope.r() = coroutineContext

/** Job.cancel(cause). */
fun Job.h(cause: CancellationException?) = cancel(cause)
