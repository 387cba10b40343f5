/*
 * Pairs each upstream value with the other flow's latest value, runs a side step, then passes the
 * upstream value on unchanged.
 */
package coroutines.flow

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * CombinedFlow's kind 0 (other, upstream), through kotlinx.coroutines' combine: once both flows
 * have a value, each new value of either calls [transform] with the latest upstream and other
 * values, then emits that upstream value to [collector].
 */
internal suspend fun <T> combineInternal(
    flows: Array<Flow<*>>,
    transform: suspend (T, Any?) -> Unit,
    collector: FlowCollector<T>
) {
    // Values arrive in flow order. Example: other emits 1 and upstream emits "x", giving
    // transform("x", 1) then emit "x"; when other later emits 2, transform("x", 2) runs and "x" is
    // emitted again.
    combine(flows.asList()) { values -> values }.collect { values ->
        @Suppress("UNCHECKED_CAST")
        val value = values[1] as T
        transform(value, values[0])
        collector.emit(value)
    }
}
