/*
 * Passes every upstream value unchanged to the downstream collector, narrowing its type with a
 * cast.
 */
package coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector ProducerFlow's kind 1 collects its delegate with: each value goes on to
 * [downstream]. [kind] is the role number of the first commit's merged class; 2, this one, is
 * the only role.
 */
internal class ServerCrashCallback<T>(
    private val downstream: FlowCollector<T>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked, so a value of the wrong type fails only where downstream uses it
        // as T.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(value as T)
    }
}
