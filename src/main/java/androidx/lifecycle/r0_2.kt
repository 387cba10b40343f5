@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.graphics.Rect
import android.view.ScrollCaptureSession
import app.scroll.k2_2
import app.scroll.n2_2
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import eb.r
import hb.a
import hb.h
import hb.k
import l1.x
import y.l
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.IntRect
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

// Suspend lambda shared by several coroutine bodies; c selects which body runs.
@Suppress("EXPOSED_SUPER_CLASS")
class r0_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * j is the resume label. Each body stores the next label before a call that may suspend and
     * reads it on re-entry. A label the body does not expect throws IllegalStateException.
     */
    @JvmField
    var j: Int = 0

    /**
     * c is fixed at construction and selects the body. create() and invokeSuspend() both switch on
     * it, so a constructor must put each value in the slot that its kind's body reads.
     */
    @JvmField
    val c: Int

    @JvmField
    var m: Any? = null

    /**
     * n is never reassigned after construction; invokeSuspend reads it once as captured.
     */
    @JvmField
    val n: Any?

    @JvmField
    var k: Any? = null

    @JvmField
    var l: Any? = null

    /**
     * Kind 1 layout: m is the lifecycle, n the target state, k the block. create() fills l with
     * the receiver.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        c = 1
        m = lifecycle
        n = state
        k = block as SuspendLambda
    }

    /**
     * Each branch rebuilds the instance with the same slot layout its constructor expects. Kinds
     * 1, 3 and 4 store the incoming value in l, and kind 2 stores it in m, so that value reaches
     * the body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (c) {
            0 -> r0_2(n as mb.c_2, (m as SuspendLambda) as Function2<*, *, *>, completion)
            1 -> {
                val lambda = r0_2(m as Lifecycle, n as Lifecycle.State, (k as SuspendLambda) as Function2<*, *, *>, completion)
                lambda.l = value
                lambda
            }
            2 -> {
                val lambda = r0_2(n as n2_2, completion)
                lambda.m = value
                lambda
            }
            3 -> {
                val lambda = r0_2(k as y.m0_2, m as NavBackStackEntry, n as Transition<Any?>, completion, 3)
                lambda.l = value
                lambda
            }
            4 -> {
                val lambda = r0_2(k as Flow<Any?>, m as MutableStateFlow<Any?>, n, completion, 4)
                lambda.l = value
                lambda
            }
            // Kind 5 uses the four-slot constructor with l = started, k = upstream, m = flow and n
            // unchanged.
            5 -> r0_2(this.l as SharingStarted, k as Flow<Any?>, m as MutableStateFlow<Any?>, n, completion, 5)
            6 -> r0_2(this.l as k2.c_2, k as ScrollCaptureSession, m as Rect, n as Consumer<*>, completion, 6)
            else -> r0_2(this.l, k as y.b_2, m as MutableState<*>, n as MutableState<*>, completion, 7)
        } as Continuation<Unit>
    }

    /**
     * Every call makes a fresh instance through create() and starts it with a Unit result, so it
     * always begins at label 0.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (c) {
            0 -> return (create(value as CoroutineScope, completion as Continuation<*>) as r0_2).invokeSuspend(Result.success(Unit))
            1 -> return (create(value as CoroutineScope, completion as Continuation<*>) as r0_2).invokeSuspend(Result.success(Unit))
            2 -> return (create(value as CoroutineScope, completion as Continuation<*>) as r0_2).invokeSuspend(Result.success(Unit))
            3 -> return (create(value as CoroutineScope, completion as Continuation<*>) as r0_2).invokeSuspend(Result.success(Unit))
            // Only kind 4 receives a SharingCommand; every other kind receives a CoroutineScope.
            4 -> return (create(value as SharingCommand, completion as Continuation<*>) as r0_2).invokeSuspend(Result.success(Unit))
            5 -> return (create(value as CoroutineScope, completion as Continuation<*>) as r0_2).invokeSuspend(Result.success(Unit))
            6 -> return (create(value as CoroutineScope, completion as Continuation<*>) as r0_2).invokeSuspend(Result.success(Unit))
            else -> return (create(value as CoroutineScope, completion as Continuation<*>) as r0_2).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = this.c
        val captured = this.n
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                val mutex: mb.a_2
                // Kind 0: label 0 acquires the lock, label 1 resumes after acquiring it, label 2
                // resumes after the block has run.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    mutex = this.l as mb.a_2
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // The lock is released before any failure from the block propagates.
                        mutex.b(null)
                        throw e
                    }
                } else {
                    val block: Any?
                    if (label != 0) {
                        block = (this.k as SuspendLambda) as Function2<*, *, *>
                        mutex = this.l as mb.a_2
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        val lock = captured as mb.c_2
                        val action = this.m as SuspendLambda
                        // Lock and block are saved before the possible suspension so that a
                        // label-1 resume can restore them.
                        this.l = lock
                        this.k = action
                        this.j = 1
                        if (lock.h(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                        block = action
                    }
                    try {
                        val body = androidx.lifecycle.k(2, block, null)
                        this.l = mutex
                        // k is cleared because the block is not read again after it starts.
                        this.k = null
                        this.j = 2
                        if (eb.z_2.c(body, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        mutex.b(null)
                        throw e
                    }
                }
                // Normal paths reach this single release; failure paths release and rethrow
                // earlier, so each acquire has exactly one release.
                mutex.b(null)
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = this.l as CoroutineScope
                    eb.n0.a
                    val dispatcher: fb.d_2 = jb.p_2.a.m
                    // Kind 1 hands the lifecycle, state, receiver scope and block to RepeatOnLifecycleBlock and runs
                    // it with eb.c0_2.o on jb.p_2.a.m.
                    val repeating = RepeatOnLifecycleBlock(this.m as Lifecycle, captured as Lifecycle.State, scope, (this.k as SuspendLambda) as Function2<*, *, *>, null)
                    this.j = 1
                    if (eb.c0_2.o(dispatcher, repeating, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                // Kind 2 loops over node.f and passes each received k2_2, together with node.a, to
                // n2_2.c.
                val node = captured as n2_2
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = this.m as CoroutineScope
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            // node.g is reset on failure exactly as on the normal exit.
                            node.g = null
                            throw e
                        }
                    } else {
                        val pending = this.k as ScrollableState
                        val owner = this.l as n2_2
                        scope = this.m as CoroutineScope
                        try {
                            val request = result.getOrThrow() as k2_2
                            // Only the scope is kept across the call; l and k are nulled because
                            // nothing reads them after label 2.
                            this.m = scope
                            this.l = null
                            this.k = null
                            this.j = 2
                            if (n2_2.c(owner, pending, request, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            node.g = null
                            throw e
                        }
                    }
                } else {
                    result.getOrThrow()
                    scope = this.m as CoroutineScope
                }
                try {
                    // The loop continues while eb.c0_2.i accepts the scope's context. Each pass
                    // does one receive and one n2_2.c call.
                    while (eb.c0_2.i(scope.r())) {
                        val pending: ScrollableState = node.a
                        val queue: gb.e_2 = node.f
                        this.m = scope
                        this.l = node
                        // node.a is read before the receive, so the request is paired with the
                        // value seen before suspending.
                        this.k = pending
                        this.j = 1
                        val received = queue.i(this)
                        if (received === suspended) {
                            return suspended
                        }
                        val request = received as k2_2
                        this.m = scope
                        this.l = null
                        this.k = null
                        this.j = 2
                        if (n2_2.c(node, pending, request, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    node.g = null
                    throw e
                }
                node.g = null
                return Unit
            }
            3 -> {
                val target = this.m as NavBackStackEntry
                val state = this.k as y.m0_2
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = this.l as CoroutineScope
                    val current: MutableState<Any?> = state.k
                    val progress: MutableFloatState = state.q
                    // Kind 3: when the current value differs from target, the animation in state.m
                    // runs (label 1). Otherwise progress is driven to 0f over a scaled duration
                    // (label 2).
                    if (current.value != target) {
                        this.j = 1
                        val animation: Transition<Any?>? = state.m
                        var outcome: Any?
                        if (animation == null) {
                            // With no animation set there is nothing to await; the label is still
                            // 1 but the body does not suspend.
                            outcome = Unit
                        } else {
                            outcome = y.c0_2.a(state.t, y.g0_2(animation, state, target, null), this)
                            if (outcome !== COROUTINE_SUSPENDED) {
                                outcome = Unit
                            }
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        // The value is divided by 1,000,000; for example, 300,000,000 gives 300.
                        val millis = ((captured as Transition<Any?>).l.value as Number).toLong() / 1000000
                        val start = progress.floatValue
                        // Duration scales with the remaining progress: a progress of 0.5 on 300
                        // gives 150.
                        val spec: TweenSpec<Float> = y.c_2.j((progress.floatValue * millis).toInt(), 6, null)
                        val update = b0.n1_2(scope, state, target, 2)
                        this.j = 2
                        // The animation starts at the current progress and ends at 0f.
                        if (y.v0_2.b(start, 0.0f, spec, update, this, 4) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val flow = this.m as MutableStateFlow<Any?>
                val command = this.l as SharingCommand
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Ordinal 0 collects upstream into flow (label 1), ordinal 1 does nothing, and
                    // ordinal 2 writes captured into flow.
                    val ordinal = command.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            // The marker hb.i0_2.a cannot be written as a reset value, so it is
                            // rejected.
                            if (captured === hb.i0_2.a) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            flow.k(null, captured)
                        }
                    } else {
                        val upstream = this.k as Flow<Any?>
                        this.j = 1
                        if (upstream.a(flow, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val upstream = this.k as Flow<Any?>
                val flow = this.m as MutableStateFlow<Any?>
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val started = this.l as SharingStarted
                    // hb.l0_2.a collects at once (label 1). hb.l0_2.b first waits for hb.z_2 to
                    // match on flow.h() (label 2), then collects (label 3). Any other start value
                    // drives a kind 4 collector from its commands (label 4).
                    if (started === hb.l0_2.a) {
                        this.j = 1
                        if (upstream.a(flow, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    if (started !== hb.l0_2.b) {
                        val commands: Flow<Any?> = hb.i0_2.k(flow.h(), hb.o0_2(started, null))
                        val transform = fa.b_2(2, null, 2)
                        val commandFlow: Flow<Any?> = hb.i0_2.f(hb.i0_2.f(hb.m_2(commands, transform)))
                        // The child reuses upstream, flow and n in the kind 4 slot layout.
                        val collector = r0_2(upstream, flow, this.n, null, 4)
                        this.j = 4
                        hb.v_2.a
                        var outcome: Any? = hb.i0_2.e(hb.i0_2.k(commandFlow, hb.u_2(collector, null)), 0).a(ib.u_2.c, this)
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                        if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val subscriptions: StateFlow<Int> = flow.h()
                    val predicate = hb.z_2(2, null)
                    this.j = 2
                    if (hb.i0_2.i(subscriptions, predicate, this) === suspended) {
                        return suspended
                    }
                }
                // This is reached after the label 2 wait, whether it completed directly or on
                // resume.
                this.j = 3
                if (upstream.a(flow, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val capture = this.l as k2.c_2
                    val session = this.k as ScrollCaptureSession
                    val rect = this.m as Rect
                    // The Rect edges are copied unchanged, in left, top, right, bottom order.
                    val bounds = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                    this.j = 1
                    value = k2.c_2.a(capture, session, bounds, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // The consumer is called only after capture returns, including on a label-1
                // resume.
                val area = value as IntRect
                (captured as Consumer<Any?>).accept(Brush.x(area))
                return Unit
            }
            else -> {
                val target = this.l
                val controller = this.k as y.b_2
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // When controller.e already holds target, the body returns without animating
                    // and without calling the listener.
                    if (target == controller.e.value) {
                        return Unit
                    }
                    val specState: State<*> = this.m as MutableState<*>
                    y.d_2.a
                    val spec = specState.value as AnimationSpec<Any?>
                    this.j = 1
                    if (y.b_2.b(controller, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                // The listener is read after the animation ends, so the current one is used; a
                // null listener is skipped.
                val listenerState: State<*> = captured as MutableState<*>
                y.d_2.a
                val listener = listenerState.value as Function1<Any?, Any?>?
                if (listener != null) {
                    listener.invoke(controller.d())
                }
                return Unit
            }
        }
    }

    /**
     * Kind 2 layout: n is the node. create() fills m with the receiver.
     */
    constructor(node: n2_2, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        c = 2
        n = node
    }

    /**
     * Slot order is first to l, second to k, third to m, fourth to n.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation as Continuation<Any?>?) {
        c = kind
        l = first
        k = second
        m = third
        n = fourth
    }

    /**
     * Slot order is first to k, second to m, third to n; l is filled later by create().
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation as Continuation<Any?>?) {
        c = kind
        k = first
        m = second
        n = third
    }

    /**
     * Kind 0 layout: n is the lock, m the block.
     */
    constructor(lock: mb.c_2, block: Function2<*, *, *>, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        c = 0
        n = lock
        m = block as SuspendLambda
    }
}
