/*
 * Forwards a value downstream only when it differs, by equals, from the last value forwarded.
 */
package coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

internal class DistinctCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * The ImportAppItem sentinel means nothing has been emitted yet, so the first value always
     * passes, even null.
     */
    private var last: Any? = ImportAppItem

    override suspend fun emit(value: T) {
        val lastValue = last
        if (lastValue === ImportAppItem || lastValue != value) {
            last = value
            downstream.emit(value)
        }
    }
}
