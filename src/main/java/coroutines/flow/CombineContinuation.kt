/*
 * Turns each upstream emission into one fresh query result; the emission's arrival triggers the
 * query, and its value is not read.
 */
package coroutines.flow

import androidx.room.util.performSuspending
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of Room's query flow (CombinedFlow kind 1): each upstream value, a change of the
 * observed tables, runs the query [block] on [db] as a read and emits its result downstream.
 * [kind] is the role number of the first commit's merged class; 1, this one, is the only role.
 */
internal class CombineContinuation<T>(
    private val downstream: FlowCollector<T>,
    private val db: RoomDatabase,
    private val block: ActionSelectionLambda,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Runs the block read-only (true) and outside a transaction (false); the cast to T is
        // unchecked and relies on the block's result type.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(performSuspending(db, true, false, block) as T)
    }
}
