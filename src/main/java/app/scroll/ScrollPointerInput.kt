/*
 * Waits for a Scroll pointer event as a hand-written state machine, so each await can suspend and
 * later resume into the same FlingContinuation frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scroll

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.ui.input.pointer.PointerInputChange

/** Foundation's mouse-wheel input: waits for the next pointer event of type Scroll. */
object ScrollPointerInput {

    private val nextEvent: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent() }

    /**
     * Skips pointer events until one of type Scroll comes and returns it. A resume of the
     * [FlingContinuation] frame comes back here with null arguments; the scope is kept in the frame.
     */
    fun awaitScrollEvent(scope: Any?, change: Any?, continuation: Continuation<Any?>): Any? {
        val frame: FlingContinuation
        // A set sign bit marks a resume of a frame made here; clearing it restores the plain label
        // before the loop reads it.
        if (continuation is FlingContinuation && (continuation.labelBits and Int.MIN_VALUE) != 0) {
            continuation.labelBits -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = FlingContinuation(continuation)
            frame.scrollState = scope as AwaitPointerEventScope
            frame.anchor = change as PointerInputChange?
        }
        var result = frame.result
        while (true) {
            if (frame.labelBits == 1) {
                // Label 1 means result holds the outcome of the last await; getOrThrow rethrows a
                // failure delivered by the resume.
                val event = Result<Any?>(result).getOrThrow() as PointerEvent
                if (event.type == PointerEventType.Scroll) return event
            }
            // Set before starting, so a suspended await resumes into the event check above; events
            // of other types loop back to another await.
            frame.labelBits = 1
            result = nextEvent.startCoroutineUninterceptedOrReturn(frame.scrollState!!, frame)
            if (result === COROUTINE_SUSPENDED) return result
        }
    }
}
