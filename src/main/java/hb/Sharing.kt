/*
 * Supplies function objects that flow sharing invokes: a subscriber-count predicate, a command
 * stream from SharingStarted, and a mapLatest transform step. Each receives its continuation as
 * the last untyped argument and casts its other arguments on every call. The two that may suspend
 * wrap their bodies with suspending over that continuation.
 */
@file:Suppress("UNCHECKED_CAST")

package hb

import eb.suspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll

/** kotlinx.coroutines' SharedFlow marker, internal there. */
object SharedFlowMarkers {
    /** The marker for "no initial value", which a reset cannot write. */
    @JvmField
    val NO_VALUE = Any()
}

/** The `{ it > 0 }` predicate on a subscription count. */
class HasSubscribers(private val kind: Int, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    /**
     * Example: a count of 0 gives false and 1 gives true; the completion argument is ignored
     * because the test never suspends.
     */
    override fun invoke(count: Any?, completion: Any?): Any? = (count as Int) > 0
}

/** For each subscription count, emits the commands [started] gives for it. */
class StartedCommands(private val started: SharingStarted, completion: Continuation<*>?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each count is wrapped in a fresh MutableStateFlow, so started sees one fixed value and emits
     * the commands for that count alone.
     */
    override fun invoke(collector: Any?, count: Any?, completion: Any?): Any? =
        suspending(completion as Continuation<*>) {
            (collector as FlowCollector<SharingCommand>).emitAll(started.command(MutableStateFlow(count as Int)))
        }
}

/** mapLatest's transform: emits what [transform] gives for each value. */
class MapLatestTransform(private val transform: Function2<*, *, *>, completion: Continuation<*>?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * transform is called as a one-argument suspend function, and its result is emitted to the
     * same collector.
     */
    override fun invoke(collector: Any?, value: Any?, completion: Any?): Any? =
        suspending(completion as Continuation<*>) {
            (collector as FlowCollector<Any?>).emit((transform as suspend (Any?) -> Any?)(value))
        }
}
