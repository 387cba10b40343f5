/*
 * Implements a flow with two modes, chosen by which public constructor built it, recorded in kind.
 * Mode 0 combines other with upstream through combineInternal inside a coroutine scope. Mode 1
 * collects upstream through a CombineContinuation that carries the RoomDatabase and action. The
 * untyped fields are cast back in collect, so kind must match the constructor used.
 */
package coroutines.flow

import kotlinx.coroutines.coroutineScope
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CombinedFlow<T> private constructor(
    private val kind: Int,
    private val upstream: Flow<T>,
    private val other: Any,
    private val transform: Any
) : Flow<T> {
    constructor(other: Flow<*>, upstream: Flow<T>, transform: suspend (T, Any?) -> Unit) :
        this(0, upstream, other, transform)
    constructor(upstream: Flow<T>, retry: RoomDatabase, action: ActionSelectionLambda) :
        this(1, upstream, retry, action)

    override suspend fun collect(collector: FlowCollector<T>) {
        if (kind == 0) {
            coroutineScope {
                combineInternal(
                    flows = arrayOf(other as Flow<*>, upstream),
                    transform = transform as suspend (T, Any?) -> Unit,
                    collector = collector
                )
            }
        } else {
            upstream.collect(CombineContinuation(collector, other as RoomDatabase, transform as ActionSelectionLambda, 1))
        }
    }
}
