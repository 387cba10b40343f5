package coroutines.flow

/**
 * The collector ProducerFlow's kind 1 collects its delegate with: each value goes on to
 * [downstream]. [kind] is the role number of the first commit's merged class; 2, this one, is
 * the only role.
 */
internal class ServerCrashCallback<T>(
    private val downstream: FlowCollector2<T>,
    private val kind: Int
) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(value as T)
    }
}
