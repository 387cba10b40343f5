/*
 * Lets code that manages continuations directly call ReceiveChannel.receive.
 */
package app.scroll

import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Started with the caller's continuation, it returns COROUTINE_SUSPENDED while it waits, and later
 * resumes that continuation with the element.
 */
private val receiveNext: suspend ReceiveChannel<Any?>.() -> Any? = { receive() }

/** Channel.receive called the way a state machine calls it, with its continuation. */
fun ReceiveChannel<Any?>.receive(continuation: Continuation<Any?>): Any? =
    receiveNext.startCoroutineUninterceptedOrReturn(this, continuation)
