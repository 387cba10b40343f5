/*
 * FlowCollector whose emit behavior depends on kind, with primary and secondary holding that
 * behavior's state or collaborators. Kind 0 records back-gesture progress. Kinds 1 and 2 stop the
 * upstream by throwing ib.AbortFlowException. Any other kind wraps each list with a query and
 * emits the result downstream.
 */
package app.flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.flows.PreferencesQuery

class CollectorAdapter(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Each back event marks the gesture as in progress and copies its progress, a
                // fraction from 0 to 1, into the float state.
                value as BackEventCompat
                (primary as MutableState<Boolean>).value = true
                (secondary as MutableFloatState).floatValue = value.progress
            }
            1 -> {
                // Passes the value on while the predicate holds, otherwise stops the flow.
                val predicate = primary as Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>
                // The predicate may suspend, and its result, returned at once or resumed later,
                // must be a Boolean.
                val success = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    predicate.invoke(value, continuation)
                }
                if (!(success as Boolean)) throw ib.AbortFlowException(this)
                (secondary as FlowCollector<Any?>).emit(value)
            }
            2 -> {
                // Keeps the first value matching the predicate and stops the flow.
                if ((primary as suspend (Any?) -> Boolean).invoke(value)) {
                    (secondary as Ref.ObjectRef<Any?>).element = value
                    throw ib.AbortFlowException(this)
                }
            }
            else -> {
                val downstream = primary as FlowCollector<Any?>
                value as List<Any?>
                downstream.emit(
                    p9.QueryResult(value, secondary as PreferencesQuery)
                )
            }
        }
    }
}
