/*
 * Implements a flow with two modes, selected by the constructor. Mode 0 runs the block with a
 * ProducerScope built from the collector and the collecting coroutine's context. Mode 1 collects
 * the delegate through a ServerCrashCallback wrapping the collector.
 */
package coroutines.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProducerFlow<T> private constructor(
    private val kind: Int,
    private val block: Any?,
    private val delegate: Any?
) : Flow<T> {
    constructor(block: suspend (ProducerScope<T>) -> Unit) : this(0, block, null)

    constructor(delegate: Flow<*>) : this(1, null, delegate)

    override suspend fun collect(collector: FlowCollector<T>) {
        if (kind == 0) {
            val scope = ProducerScope(collector, coroutineContext)
            try {
                @Suppress("UNCHECKED_CAST")
                (block as suspend (ProducerScope<T>) -> Unit).invoke(scope)
            } finally {
                // Runs in finally, so the scope is released even when the block throws or is
                // cancelled.
                scope.releaseIntercepted()
            }
        } else {
            (delegate as Flow<*>).collect(ServerCrashCallback(collector, 2))
        }
    }
}
