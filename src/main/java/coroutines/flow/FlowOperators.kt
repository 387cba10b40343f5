package coroutines.flow

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines' flow operators. */
object FlowOperators {
    /** The flow with a buffer of [capacity] (-1, CONFLATED, keeps only the latest value). */
    fun <T> buffered(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)

    /** transformLatest(transform): the latest value's transform runs, an older one is cancelled. */
    fun flatMap(flow: Flow<Any?>, transform: Function3<*, *, *, *>): Flow<Any?> = hb.i0_2.k(flow, transform)
}
