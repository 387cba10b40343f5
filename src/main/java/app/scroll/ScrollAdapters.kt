/*
 * Velocities cross these bridges as one Long holding x's float bits in the high 32 bits and y's in
 * the low 32; velocityOf and packedOf convert both ways, and copyAxes rebuilds a packed velocity
 * with chosen axes replaced.
 */
@file:Suppress("UNCHECKED_CAST")

package app.scroll

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import app.nested.NestedNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The scrolling logic's calls to Compose suspend functions, made the way a state machine makes
// them: with the caller's continuation, returning the result or COROUTINE_SUSPENDED.

/** ScrollableState.scroll with a block that takes the ScrollScope and a continuation. */
fun ScrollableState.scroll(priority: MutatePriority, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
    val run: suspend () -> Unit = { scroll(priority, block as suspend ScrollScope.() -> Unit) }
    // Started without interception, the lambda runs on the caller's thread until it first
    // suspends; when it completes, the caller's continuation resumes with Unit.
    return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** OverscrollEffect.applyToFling with a packed velocity and a fling taking a Velocity and a continuation. */
fun OverscrollEffect.applyToFling(velocity: Long, performFling: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? {
    val run: suspend () -> Unit = { applyToFling(velocityOf(velocity), performFling as suspend (Velocity) -> Velocity) }
    return run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The nested-scroll parent that the dispatcher reaches. */
val NestedScrollDispatcher.node: Any?
    get() = NestedNode(this)

/** Velocity.copy on a packed velocity: bit 1 of mask keeps x and bit 2 keeps y, else they take x and y. */
fun Velocity.Companion.copyAxes(velocity: Long, x: Float, y: Float, mask: Int): Long {
    val v = velocityOf(velocity)
    // Example: velocity (1, 2) with x 5 and y 7 gives (1, 7) for mask 1, and (1, 2) unchanged for
    // mask 3.
    return packedOf(Velocity(if (mask and 1 != 0) v.x else x, if (mask and 2 != 0) v.y else y))
}

fun velocityOf(packed: Long): Velocity = Velocity(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * The mask matters: a negative y has its sign bit set, and toLong() alone would fill the high half
 * with ones and erase x.
 */
fun packedOf(velocity: Velocity): Long =
    (velocity.x.toRawBits().toLong() shl 32) or (velocity.y.toRawBits().toLong() and 0xFFFFFFFFL)
