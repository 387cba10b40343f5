package app.scroll

import eb.suspending
import kotlin.coroutines.Continuation
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.gestures.ScrollableState

/** Compose foundation's MouseWheelScrollDelta: one wheel step, in pixels along the scroll axis. */
class k2_2(@JvmField val value: Float)

/**
 * Compose foundation's MouseWheelScrollingLogic (internal there): [a] is the scrolled state,
 * [f] the channel of wheel steps, [g] the job that receives them.
 */
class n2_2(@JvmField val a: ScrollableState) {
    @JvmField
    val f = Channel<Any?>(Channel.UNLIMITED)

    @JvmField
    var g: Job? = null

    companion object {
        /** dispatchMouseWheelScroll: scrolls [state] by the step's delta. */
        @JvmStatic
        fun c(logic: n2_2, state: ScrollableState, delta: k2_2, completion: Continuation<*>): Any? =
            suspending(completion) { state.scrollBy(delta.value) }
    }
}
