/*
 * Runs a fling as a SuspendLambda subclass. invoke creates a fresh instance that holds the
 * velocity, and invokeSuspend starts fling on it. When fling suspends, its result later resumes
 * this instance, which then returns that result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.scroll

import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ScrollingLogic.onScrollStopped's fling: the nested-scroll parent pre-flings, the controller
 * flings what is left, the parent post-flings the rest; the result is the velocity consumed.
 */
class FlingDispatchLambda(val controller: ScrollableController, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /** The packed velocity to fling. */
    var velocity = 0L

    /**
     * 0 until fling starts and 1 after, so a resumption returns the result instead of starting the
     * fling again.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlingDispatchLambda(controller, completion as Continuation<Any?>).also { it.velocity = packedOf(value as Velocity) } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlingDispatchLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 1) return result.getOrThrow()
        result.getOrThrow()
        label = 1
        val run: suspend () -> Velocity = { fling() }
        // Returns the velocity directly when fling finishes without suspending; otherwise returns
        // COROUTINE_SUSPENDED.
        return run.startCoroutineUninterceptedOrReturn(this as Continuation<Velocity>)
    }

    private suspend fun fling(): Velocity {
        val dispatcher = controller.nestedDispatcher
        val initial = velocityOf(velocity)
        val available = initial - dispatcher.dispatchPreFling(initial)
        val left = suspendCoroutineUninterceptedOrReturn<Any?> {
            controller.flingWithVelocity(packedOf(available), it as ContinuationImpl)
        } as Velocity
        val post = dispatcher.dispatchPostFling(available - left, left)
        // Example on one axis: initial is 1000 and the parent pre-flings 200, so available is 800.
        // The controller leaves 300, the parent post-flings 100 of it, and 1000 - (300 - 100) =
        // 800 is returned.
        return initial - (left - post)
    }
}
