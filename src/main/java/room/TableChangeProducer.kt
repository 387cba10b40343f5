/*
 * Turns an InvalidationTracker flow into a producer block that forwards each changed-table set to
 * a ProducerScope.
 */
package room

import coroutines.flow.ProducerScope

/**
 * Sends the set of changed tables each time one of [tableNames] changes (and once at the start),
 * as the invalidation tracker reports it.
 */
class TableChangeProducer(
    val observer: TableObserver,
    val tableIds: IntArray,
    val tableNames: Array<String>,
    val extra: Any?,
) : suspend (ProducerScope<Set<String>>) -> Unit {
    /**
     * Suspends until the tracker's flow ends or the producer is cancelled, emitting every set in
     * order.
     */
    override suspend fun invoke(scope: ProducerScope<Set<String>>) {
        observer.tracker.createFlow(*tableNames).collect { scope.emit(it) }
    }
}
