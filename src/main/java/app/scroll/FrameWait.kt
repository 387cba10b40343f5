/*
 * Starts withFrameNanos for a state-machine caller: the frame callback's result comes straight
 * back if there is no wait, otherwise COROUTINE_SUSPENDED and a later resume of continuation.
 */
@file:Suppress("UNCHECKED_CAST")

package app.scroll

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** MonotonicFrameClock.withFrameNanos called the way a state machine calls it, with its continuation. */
fun MonotonicFrameClock.awaitFrame(onFrame: Any, continuation: Continuation<Any?>): Any? {
    val run: suspend () -> Any? = { withFrameNanos(onFrame as (Long) -> Any?) }
    return run.startCoroutineUninterceptedOrReturn(continuation)
}
