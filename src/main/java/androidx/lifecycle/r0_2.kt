/*
 * Runs one of eight coroutine bodies picked by the kind fixed at construction: a mutex-guarded
 * block, lifecycle-repeating work, a mouse-wheel scroll receive loop, a navigation transition
 * seek, a state-flow command handler and its starter, a scroll-capture image request, and an
 * animate-then-notify step. Each body is a hand-built state machine. invokeSuspend stores the
 * resume label in j and spills locals into the k, l and m slots before each suspension, so a later
 * call continues at the right point. invoke calls create, which copies the captured values into a
 * fresh instance bound to the completion and starts it at label 0. Kind 5 builds kind 4 instances
 * to react to sharing commands.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.graphics.Rect
import android.view.ScrollCaptureSession
import app.scroll.MouseWheelScrollDelta
import app.scroll.MouseWheelScrollingLogic
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import eb.suspending
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.channels.Channel
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toAndroidRect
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
     * Resume label of the state machine. It is 0 on first entry and is set just before each
     * suspension point, so the next invokeSuspend call knows where to continue. Any label a body
     * does not expect makes it throw IllegalStateException.
     */
    @JvmField
    var j: Int = 0

    /**
     * Fixed by the constructor; create chooses which constructor to call from it, and invoke and
     * invokeSuspend branch on it.
     */
    @JvmField
    val c: Int

    /**
     * Slot whose meaning depends on the kind: the block for kind 0, the lifecycle for kind 1, the
     * receiver scope for kind 2, the back stack entry for kind 3, the target flow for kinds 4 and
     * 5, the Android Rect for kind 6 and the spec state for kind 7. Kind 2 also rewrites it before
     * each suspension.
     */
    @JvmField
    var m: Any? = null

    /**
     * The only immutable slot, read as captured on every resumption. It holds the mutex, lifecycle
     * state, scroll node, transition, reset value, Consumer or listener state, depending on the
     * kind.
     */
    @JvmField
    val n: Any?

    @JvmField
    var k: Any? = null

    /**
     * Kinds 1, 3 and 4 receive their invoke argument here, and kinds 5, 6 and 7 keep their first
     * captured value here. Kinds 0 and 2 reuse it, together with k, to hold the mutex or node
     * across a suspension.
     */
    @JvmField
    var l: Any? = null

    /**
     * Kind 1 setup: the lifecycle goes in m, the target state in n and the block in k. The
     * receiver scope arrives later, when create stores it in l.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        c = 1
        m = lifecycle
        n = state
        k = block as SuspendLambda
    }

    /**
     * Makes the instance that actually runs by copying the captured slots into a new object bound
     * to completion. For kinds 1 to 4 it also stores the receiver value in l or m. Kinds 0, 5, 6
     * and 7 do not store the value, so their bodies never read the scope they were invoked with.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (c) {
            // The lock and block are taken back out of n and m in the argument order that the kind
            // 0 constructor expects.
            0 -> r0_2(n as Mutex, (m as SuspendLambda) as Function2<*, *, *>, completion)
            1 -> {
                val lambda = r0_2(m as Lifecycle, n as Lifecycle.State, (k as SuspendLambda) as Function2<*, *, *>, completion)
                lambda.l = value
                lambda
            }
            2 -> {
                val lambda = r0_2(n as MouseWheelScrollingLogic, completion)
                lambda.m = value
                lambda
            }
            3 -> {
                // The three-value constructor stores its arguments in k, m and n, so every slot
                // keeps its place and only the scope goes to l.
                val lambda = r0_2(k as y.SeekableTransitionState, m as NavBackStackEntry, n as Transition<Any?>, completion, 3)
                lambda.l = value
                lambda
            }
            4 -> {
                val lambda = r0_2(k as Flow<Any?>, m as MutableStateFlow<Any?>, n, completion, 4)
                lambda.l = value
                lambda
            }
            5 -> r0_2(this.l as SharingStarted, k as Flow<Any?>, m as MutableStateFlow<Any?>, n, completion, 5)
            6 -> r0_2(this.l as k2.ComposeScrollCaptureCallback, k as ScrollCaptureSession, m as Rect, n as Consumer<*>, completion, 6)
            else -> r0_2(this.l, k as y.b_2, m as MutableState<*>, n as MutableState<*>, completion, 7)
        } as Continuation<Unit>
    }

    /**
     * Each branch casts the receiver, builds a fresh instance through create and starts it at
     * label 0 by passing Result.success(Unit). A receiver of the wrong type fails the cast before
     * any work starts.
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

    /**
     * Runs the body for the current kind from the point recorded in j. On each resumption
     * result.getOrThrow rethrows the failure of the suspended call. Returning COROUTINE_SUSPENDED
     * hands control back until the continuation calls this method again with the next result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = this.c
        val captured = this.n
        when (kind) {
            // Kind 0 takes the mutex, runs the block inside coroutineScope and releases the mutex
            // both on normal exit and on every throw. Label 0 is the start, 1 follows the lock and
            // 2 follows the block.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                val mutex: Mutex
                // Label 2 means the block already ran. Only the unlock remains, or, if the block
                // failed, the failure is rethrown after unlocking.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    mutex = this.l as Mutex
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val block: Any?
                    if (label != 0) {
                        // Resumed after the lock: the block and the mutex were spilled to k and l
                        // before suspending.
                        block = (this.k as SuspendLambda) as Function2<*, *, *>
                        mutex = this.l as Mutex
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        val lock = captured as Mutex
                        val action = this.m as SuspendLambda
                        // Saved before lock can suspend, because locals do not survive the
                        // suspension.
                        this.l = lock
                        this.k = action
                        this.j = 1
                        if (suspending(this) { lock.lock(null) } === suspended) {
                            return suspended
                        }
                        mutex = lock
                        block = action
                    }
                    try {
                        val body = androidx.lifecycle.k(2, block, null)
                        this.l = mutex
                        // k is no longer needed once the body exists, so it is cleared before the
                        // second suspension.
                        this.k = null
                        this.j = 2
                        if (suspending(this) { coroutineScope(body as suspend CoroutineScope.() -> Any?) } === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                // Every path that acquired the lock ends either here or in a catch that unlocks,
                // so the mutex is never left held.
                mutex.unlock(null)
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                // Label 1 means withContext has returned; the repeating block's completion is the
                // whole result.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = this.l as CoroutineScope
                    val dispatcher: fb.HandlerContext = jb.MainDispatcherLoader.dispatcher.immediate
                    // Kind 1 hands the lifecycle, state, receiver scope and block to RepeatOnLifecycleBlock and runs
                    // it with withContext on jb.MainDispatcherLoader.dispatcher.immediate.
                    val repeating = RepeatOnLifecycleBlock(this.m as Lifecycle, captured as Lifecycle.State, scope, (this.k as SuspendLambda) as Function2<*, *, *>, null)
                    this.j = 1
                    if (suspending(this) { withContext(dispatcher, repeating as suspend CoroutineScope.() -> Any?) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                // Kind 2 loops over node.channel and passes each received MouseWheelScrollDelta,
                // together with node.scrollableState, to dispatchMouseWheelScroll.
                val node = captured as MouseWheelScrollingLogic
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                val scope: CoroutineScope
                // Label 1 resumes after receive, with the delta as the result. Label 2 resumes
                // after dispatch and falls through into the loop.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        scope = this.m as CoroutineScope
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            // The receiving job is reset on failure exactly as on the normal exit.
                            node.receivingMouseWheelEventsJob = null
                            throw e
                        }
                    } else {
                        val pending = this.k as ScrollableState
                        val owner = this.l as MouseWheelScrollingLogic
                        scope = this.m as CoroutineScope
                        try {
                            // The received delta arrives as the resume result and is dispatched
                            // with the state and node that were saved in k and l.
                            val request = result.getOrThrow() as MouseWheelScrollDelta
                            this.m = scope
                            this.l = null
                            this.k = null
                            this.j = 2
                            if (MouseWheelScrollingLogic.dispatchMouseWheelScroll(owner, pending, request, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            node.receivingMouseWheelEventsJob = null
                            throw e
                        }
                    }
                } else {
                    result.getOrThrow()
                    scope = this.m as CoroutineScope
                }
                try {
                    // The loop continues while the scope's context is active. Each pass
                    // does one receive and one dispatchMouseWheelScroll call.
                    while (scope.coroutineContext.isActive) {
                        val pending: ScrollableState = node.scrollableState
                        val queue: Channel<Any?> = node.channel
                        this.m = scope
                        this.l = node
                        // The state is read before the receive, so the request is paired with the
                        // value seen before suspending.
                        this.k = pending
                        this.j = 1
                        val received = suspending(this) { queue.receive() }
                        if (received === suspended) {
                            return suspended
                        }
                        val request = received as MouseWheelScrollDelta
                        // The slots are cleared so the ScrollableState and the node are not held
                        // between passes; the next pass reloads both from node.
                        this.m = scope
                        this.l = null
                        this.k = null
                        this.j = 2
                        if (MouseWheelScrollingLogic.dispatchMouseWheelScroll(node, pending, request, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    node.receivingMouseWheelEventsJob = null
                    throw e
                }
                // The loop ends normally when the scope is inactive. The job field is cleared on
                // this path as well as in each catch.
                node.receivingMouseWheelEventsJob = null
                return Unit
            }
            3 -> {
                val target = this.m as NavBackStackEntry
                val state = this.k as y.SeekableTransitionState
                val suspended = COROUTINE_SUSPENDED
                val label = this.j
                if (label != 0) {
                    // Labels 1 and 2 are the two alternative suspension points, the mutate call
                    // and the progress animation. Both simply finish once resumed.
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = this.l as CoroutineScope
                    val current: MutableState<Any?> = state.k
                    val progress: MutableFloatState = state.q
                    // If the value in state.k differs from the entry, the mutate call on state.t
                    // runs with the Transition from state.m. If it already matches, the float in
                    // state.q is animated back to 0.
                    if (current.value != target) {
                        this.j = 1
                        val animation: Transition<Any?>? = state.m
                        var outcome: Any?
                        if (animation == null) {
                            // Without a Transition in state.m nothing animates, and the step
                            // finishes at once.
                            outcome = Unit
                        } else {
                            outcome = y.MutatorMutexCalls.mutate(state.t, y.AnimateToBlock(animation, state, target, null), this)
                            // Any result other than COROUTINE_SUSPENDED is turned into Unit, so
                            // only a real suspension leads to a return.
                            if (outcome !== COROUTINE_SUSPENDED) {
                                outcome = Unit
                            }
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        // Converts nanoseconds to milliseconds by integer division; for example,
                        // 300,000,000 ns gives 300.
                        val millis = (captured as Transition<Any?>).totalDurationNanos / 1000000
                        val start = progress.floatValue
                        // The tween length is proportional to the distance back to 0: progress 0.5
                        // with 300 ms gives 150 ms, and progress 0 gives a zero-length tween.
                        val spec: TweenSpec<Float> = tween((progress.floatValue * millis).toInt())
                        val update = b0.SeekFrameCallback(scope, state, target, 2)
                        this.j = 2
                        if (y.SuspendAnimationCalls.animate(start, 0.0f, spec, update, this, 4) === suspended) {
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
                    // SharingCommand ordinals follow its declaration order. 0 is START and
                    // collects upstream into the flow until cancelled. 1 is STOP and does nothing
                    // here. 2 is STOP_AND_RESET_REPLAY_CACHE and writes the reset value from n
                    // back into the flow.
                    val ordinal = command.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            // The marker hb.SharedFlowMarkers.NO_VALUE cannot be written as a reset value, so
                            // it is rejected.
                            if (captured === hb.SharedFlowMarkers.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            // For example, with n holding 0, a reset command sets the flow's value
                            // back to 0.
                            flow.value = captured
                        }
                    } else {
                        val upstream = this.k as Flow<Any?>
                        this.j = 1
                        // MutableStateFlow is itself a FlowCollector, so upstream values are
                        // emitted straight into it.
                        if (suspending(this) { upstream.collect(flow) } === suspended) {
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
                // Labels 1, 3 and 4 are final collections, so resuming at any of them just
                // finishes. Label 2 resumes once a subscriber has appeared and falls through to
                // collect.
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
                    // SharingStarted.Eagerly collects at once (label 1). SharingStarted.Lazily first
                    // waits for hb.HasSubscribers to match on flow.subscriptionCount (label 2), then
                    // collects (label 3). Any other start value drives a kind 4 collector from its
                    // commands (label 4).
                    if (started === SharingStarted.Eagerly) {
                        this.j = 1
                        if (suspending(this) { upstream.collect(flow) } === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    if (started !== SharingStarted.Lazily) {
                        // Commands are derived from the subscription count through
                        // hb.StartedCommands. transformLatest restarts that mapping on each new
                        // count.
                        val commands: Flow<Any?> = flow.subscriptionCount.transformLatest(hb.StartedCommands(started, null) as suspend FlowCollector<Any?>.(Int) -> Unit)
                        val transform = fa.NotStartPredicate(2, null, 2)
                        // dropWhile discards leading commands that fa.NotStartPredicate matches,
                        // and distinctUntilChanged drops consecutive repeats. For example, START,
                        // START, STOP yields one START and one STOP.
                        val commandFlow: Flow<Any?> = commands.dropWhile(transform as suspend (Any?) -> Boolean).distinctUntilChanged()
                        // A kind 4 instance with no continuation serves as the per-command body.
                        // It carries the upstream, the flow and the reset value from n.
                        val collector = r0_2(upstream, flow, this.n, null, 4)
                        this.j = 4
                        // transformLatest cancels whatever the block started for the previous
                        // command when the next command arrives. buffer(0) adds no buffering, and
                        // NopCollector only drains the emissions.
                        var outcome: Any? = suspending(this) { commandFlow.transformLatest(hb.MapLatestTransform(collector, null) as suspend FlowCollector<Any?>.(Any?) -> Unit).buffer(0).collect(ib.NopCollector.collector) }
                        // Non-suspended results collapse to Unit, leaving COROUTINE_SUSPENDED as
                        // the only value that causes a return.
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                        if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val subscriptions: StateFlow<Int> = flow.subscriptionCount
                    val predicate = hb.HasSubscribers(2, null)
                    this.j = 2
                    if (suspending(this) { subscriptions.first(predicate as suspend (Int) -> Boolean) } === suspended) {
                        return suspended
                    }
                }
                // Reached either from label 0, when first matched without suspending, or from
                // label 2 after resuming; in both cases a subscriber was seen.
                this.j = 3
                if (suspending(this) { upstream.collect(flow) } === suspended) {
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
                    // Label 1 resumes with the IntRect produced by onScrollCaptureImageRequest as
                    // the result value.
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val capture = this.l as k2.ComposeScrollCaptureCallback
                    val session = this.k as ScrollCaptureSession
                    val rect = this.m as Rect
                    // The same edges carry over; for example, Rect(0, 10, 100, 200) becomes
                    // IntRect(0, 10, 100, 200).
                    val bounds = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                    this.j = 1
                    value = k2.ComposeScrollCaptureCallback.onScrollCaptureImageRequest(capture, session, bounds, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // On both the direct path and the resumed path, the returned area goes back to the
                // Consumer as an Android Rect.
                val area = value as IntRect
                (captured as Consumer<Any?>).accept(area.toAndroidRect())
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
                    // When the target already equals controller.e.value, the body ends here,
                    // before animateTo and before the listener in n is called.
                    if (target == controller.e.value) {
                        return Unit
                    }
                    val specState: State<*> = this.m as MutableState<*>
                    // The spec is read from the state in m when the body runs, not when the
                    // instance was created.
                    val spec = specState.value as AnimationSpec<Any?>
                    this.j = 1
                    if (y.b_2.animateTo(controller, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                val listenerState: State<*> = captured as MutableState<*>
                // The listener is optional. A null value skips the callback; otherwise the
                // listener receives controller.d() once animateTo has finished.
                val listener = listenerState.value as Function1<Any?, Any?>?
                if (listener != null) {
                    listener.invoke(controller.d())
                }
                return Unit
            }
        }
    }

    /**
     * Kind 2 setup: only the node is captured, and create places the receiver scope in m.
     */
    constructor(node: MouseWheelScrollingLogic, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        c = 2
        n = node
    }

    /**
     * The four captured values go to l, k, m and n in that order. Kinds 5, 6 and 7 use this
     * constructor and read their values from those same slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation as Continuation<Any?>?) {
        c = kind
        l = first
        k = second
        m = third
        n = fourth
    }

    /**
     * The three captured values go to k, m and n, leaving l free for the receiver that create
     * stores. Kinds 3 and 4 use this constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation as Continuation<Any?>?) {
        c = kind
        k = first
        m = second
        n = third
    }

    /**
     * Kind 0 setup: the mutex goes in n and the block in m. create reads them back in this order
     * when it makes the running instance.
     */
    constructor(lock: Mutex, block: Function2<*, *, *>, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        c = 0
        n = lock
        m = block as SuspendLambda
    }
}
