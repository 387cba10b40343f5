/*
 * Makes a fresh DistinctCollector on each collect, so every collection starts with no previous
 * value.
 */
package coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val distinct = DistinctCollector(collector)
        upstream.collect(distinct)
    }
}
