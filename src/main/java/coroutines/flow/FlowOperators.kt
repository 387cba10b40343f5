package coroutines.flow

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

/** kotlinx.coroutines' flow operators. */
object FlowOperators {
    /** The flow with a buffer of [capacity] (-1, CONFLATED, keeps only the latest value). */
    fun <T> buffered(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)

    /** transformLatest(transform): the latest value's transform runs, an older one is cancelled. */
    fun flatMap(flow: Flow<Any?>, transform: Function3<*, *, *, *>): Flow<Any?> = flow.transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)
}
