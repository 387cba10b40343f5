/*
 * Wheel steps queue in channel and are consumed by the job kept here; dispatchMouseWheelScroll
 * turns one step into a scrollBy on the state, run against the caller's continuation so it can
 * suspend.
 */
package app.scroll

import eb.suspending
import kotlin.coroutines.Continuation
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.gestures.ScrollableState

/** Compose foundation's MouseWheelScrollDelta: one wheel step, in pixels along the scroll axis. */
class MouseWheelScrollDelta(@JvmField val value: Float)

/**
 * Compose foundation's MouseWheelScrollingLogic (internal there): [scrollableState] is the
 * scrolled state, [channel] the channel of wheel steps, [receivingMouseWheelEventsJob] the job
 * that receives them.
 */
class MouseWheelScrollingLogic(@JvmField val scrollableState: ScrollableState) {
    /**
     * Unlimited capacity, so sending a step never suspends and steps are received in the order
     * sent.
     */
    @JvmField
    val channel = Channel<Any?>(Channel.UNLIMITED)

    /**
     * Null until a receiving job is assigned.
     */
    @JvmField
    var receivingMouseWheelEventsJob: Job? = null

    companion object {
        /** Scrolls [state] by the step's delta. */
        @JvmStatic
        fun dispatchMouseWheelScroll(logic: MouseWheelScrollingLogic, state: ScrollableState, delta: MouseWheelScrollDelta, completion: Continuation<*>): Any? =
            suspending(completion) { state.scrollBy(delta.value) }
    }
}
