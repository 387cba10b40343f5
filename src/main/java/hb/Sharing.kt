@file:Suppress("UNCHECKED_CAST")

package hb

import eb.suspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

/** Flow.collect(collector). */
fun Flow<Any?>.a(collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
    suspending(completion) { collect(collector) }

/** MutableStateFlow.subscriptionCount. */
fun MutableStateFlow<Any?>.h(): StateFlow<Int> = subscriptionCount

/** Sets the value when [expect] is null, else compareAndSet(expect, update). */
fun MutableStateFlow<Any?>.k(expect: Any?, update: Any?): Boolean {
    if (expect == null) {
        value = update
        return true
    }
    return compareAndSet(expect, update)
}

/** SharingStarted's Eagerly ([a]) and Lazily ([b]). */
object l0_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly

    @JvmField
    val b: SharingStarted = SharingStarted.Lazily
}

/** FlowKt's class, touched before collectLatest. */
object v_2 {
    @JvmField
    val a = Unit
}

/** FlowKt, as the sharing copy calls it. */
object i0_2 {
    /** The marker for "no initial value", which a reset cannot write. */
    @JvmField
    val a = Any()

    /** buffer(capacity). */
    @JvmStatic
    fun e(flow: Flow<Any?>, capacity: Int): Flow<Any?> = flow.buffer(capacity)

    /** distinctUntilChanged(). */
    @JvmStatic
    fun f(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    /** first(predicate). */
    @JvmStatic
    fun i(flow: Flow<Any?>, predicate: Function2<*, *, *>, completion: Continuation<*>): Any? =
        suspending(completion) { flow.first(predicate as suspend (Any?) -> Boolean) }

    /** transformLatest(transform). */
    @JvmStatic
    fun k(flow: Flow<Any?>, transform: Function3<*, *, *, *>): Flow<Any?> =
        flow.transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)
}

/** dropWhile(predicate) over [flow]. */
class m_2(flow: Flow<Any?>, predicate: Function2<*, *, *>) :
    Flow<Any?> by flow.dropWhile(predicate as suspend (Any?) -> Boolean)

/** The `{ it > 0 }` predicate on a subscription count. */
class z_2(private val kind: Int, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(count: Any?, completion: Any?): Any? = (count as Int) > 0
}

/** For each subscription count, emits the commands [started] gives for it. */
class o0_2(private val started: SharingStarted, completion: Continuation<*>?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(collector: Any?, count: Any?, completion: Any?): Any? =
        suspending(completion as Continuation<*>) {
            (collector as FlowCollector<SharingCommand>).emitAll(started.command(MutableStateFlow(count as Int)))
        }
}

/** mapLatest's transform: emits what [transform] gives for each value. */
class u_2(private val transform: Function2<*, *, *>, completion: Continuation<*>?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(collector: Any?, value: Any?, completion: Any?): Any? =
        suspending(completion as Continuation<*>) {
            (collector as FlowCollector<Any?>).emit((transform as suspend (Any?) -> Any?)(value))
        }
}
