package eb

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs [body] as a call made by a hand-written state machine: [completion] is resumed when [body]
 * finishes after suspending; the result, or COROUTINE_SUSPENDED, is returned.
 */
@Suppress("UNCHECKED_CAST")
fun suspending(completion: Continuation<*>, body: suspend () -> Any?): Any? =
    body.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
