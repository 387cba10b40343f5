package coroutines.flow

internal class DistinctCollector<T>(
    private val downstream: FlowCollector2<T>
) : FlowCollector2<T> {
    /**
     * The ImportAppItem marker means nothing was emitted yet, so the first value, even null,
     * always passes.
     */
    private var last: Any? = ImportAppItem

    override suspend fun emit(value: T) {
        val lastValue = last
        // Consecutive values equal by equals are dropped.
        if (lastValue === ImportAppItem || lastValue != value) {
            last = value
            downstream.emit(value)
        }
    }
}
