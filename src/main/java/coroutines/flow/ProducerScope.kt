/*
 * Relays a producer block's emissions directly to the downstream collector and keeps the
 * collecting coroutine's context for callers to read.
 */
package coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that a producer block of ProducerFlow emits into (kotlinx.coroutines' internal
 * SafeCollector): each value goes on to [collector]. [collectContext] is the context of the
 * collecting coroutine.
 */
class ProducerScope<T>(
    private val collector: FlowCollector<T>,
    val collectContext: CoroutineContext
) : FlowCollector<T> {
    /**
     * Suspends for as long as the downstream collector takes to handle the value.
     */
    override suspend fun emit(value: T) = collector.emit(value)

    /** Ends the use of this scope; it holds no intercepted continuation, so nothing is left to free. */
    fun releaseIntercepted() = Unit
}
