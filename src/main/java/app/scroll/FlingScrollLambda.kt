/*
 * Runs the fling of a scroll block as a SuspendLambda subclass. create stores the outer scroll
 * scope that arrives as the receiver, and invokeSuspend starts fling once. The result reaches the
 * caller only through velocityRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.scroll

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.Velocity

/**
 * ScrollingLogic.doFlingAnimation's scroll block: flings [velocity] with the controller's fling
 * behavior on the outer scope, in the controller's direction, and leaves the velocity not used
 * in [velocityRef].
 */
class FlingScrollLambda(
    val controller: ScrollableController,
    val velocityRef: Ref.LongRef,
    val velocity: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    private var label = 0
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlingScrollLambda(controller, velocityRef, velocity, completion as Continuation<Any?>).also { it.scope = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlingScrollLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A second run, after fling has suspended and resumed, rethrows any failure above and
        // otherwise returns Unit.
        if (label == 1) return Unit
        label = 1
        // The stored scope must be an OuterScrollScope, or this cast throws.
        val outer = scope as OuterScrollScope
        val run: suspend () -> Unit = { fling(outer) }
        return run.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }

    private suspend fun fling(outer: OuterScrollScope) {
        val c = controller
        // Without a fling behavior nothing is flung, and velocityRef keeps whatever it held.
        val behavior = c.flingBehavior ?: return
        // Each step the behavior asks for becomes an offset on the controller's axis and is
        // scrolled through the outer scope with overscroll; the consumed amount is then turned
        // back into a float for the behavior.
        val reverseScope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float =
                c.applyDirection(c.toFloatOnAxis(outer.scrollByWithOverscroll(c.toOffsetOnAxis(c.applyDirection(pixels)), 2)))
        }
        val left = with(behavior) { reverseScope.performFling(c.applyDirection(c.toFloatOnAxis(velocity))) }
        // The velocity not used replaces this orientation's axis.
        velocityRef.element = Velocity.copyAxes(
            velocityRef.element, left, left, if (c.orientation == Orientation.Horizontal) 2 else 1,
        )
    }
}
