package coroutines.flow

import androidx.room.util.performSuspending

/**
 * The collector of Room's query flow (CombinedFlow kind 1): each upstream value, a change of the
 * observed tables, runs the query [block] on [db] as a read and emits its result downstream.
 * [kind] is the role number of the first commit's merged class; 1, this one, is the only role.
 */
internal class CombineContinuation<T>(
    private val downstream: FlowCollector2<T>,
    private val db: RemoteAppLoader,
    private val block: ActionSelectionLambda,
    private val kind: Int
) : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(performSuspending(db, true, false, block) as T)
    }
}
