/*
 * Drives scrolling for one scrollable node. Each delta passes through the nested-scroll parent
 * before and after the node's own scroll scope, and flings run inside the scrollable state's
 * scroll session while isScrolling is set. Offsets and velocities are packed Longs with x in the
 * high 32 bits and y in the low 32 bits. The axis helpers turn them into a single float along the
 * orientation and back, applying reverseDirection where asked. onDragStopped hands the fling to
 * the overscroll effect when there is one and the content can move; otherwise it runs the fling
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.scroll

import android.view.ViewTreeObserver
import app.core.CallbackFunction
import app.core.ScopedLambda
import app.geometry.OffsetMath
import app.nested.NestedNode
import app.nodes.NodeLookup
import app.platform.HostView
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

class ScrollableController(
    var scrollableState: ScrollableState,
    var overscroll: OverscrollEffect?,
    var flingBehavior: FlingBehavior?,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var nestedDispatcher: NestedScrollDispatcher,
    val node: ScrollNode,
    val scrollBridge: ScrollBridge,
) {

    /**
     * Set only while flingWithVelocity runs. It stays set while that fling is suspended, and every
     * exit, including a failure, clears it.
     */
    var isScrolling = false

    var scrollId = 1

    /**
     * dispatchNestedScroll calls scrollBy on this scope when the outer scope dispatches through
     * it. It starts as a no-op scope.
     */
    var currentScope: ScrollScope = DefaultScopes.noOp

    val outerScope = OuterScrollScope(this)

    val scrollCallback = CallbackFunction(1, this)

    /**
     * State 0 starts a FlingScrollLambda inside withScrollContext and keeps the remaining velocity
     * in a LongRef; state 1 is the resume after that scroll. Either way, the result is the
     * velocity left in the ref, wrapped as a Velocity.
     */
    fun flingWithVelocity(velocity: Long, continuation: ContinuationImpl): Any? {
        val frame: FlingStepContinuation
        // A frame whose label has the top bit set is being resumed, and clearing that bit restores
        // its real state. Any other continuation gets a new frame.
        if (continuation is FlingStepContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = FlingStepContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val velocityLeft: Ref.LongRef
        when (frame.label) {
            0 -> {
                result.throwOnFailure()
                velocityLeft = Ref.LongRef()
                velocityLeft.element = velocity
                isScrolling = true
                val outcome: Any?
                try {
                    val priority = MutatePriority.Default
                    val block = FlingScrollLambda(this, velocityLeft, velocity, null)
                    // The ref is stored in the frame before the call so that it survives a
                    // suspension.
                    frame.velocityRef = velocityLeft
                    frame.label = 1
                    outcome = withScrollContext(priority, block, frame)
                } catch (e: Throwable) {
                    isScrolling = false
                    throw e
                }
                if (outcome === suspended) return suspended
            }
            1 -> {
                velocityLeft = frame.velocityRef
                try {
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    isScrolling = false
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        isScrolling = false
        return Velocity(velocityLeft.element)
    }

    fun onDragStopped(velocity: Long, isMouseWheel: Boolean, continuation: SuspendLambda): Any? {
        // Mouse-wheel input stops here without a fling when a fling behaviour is set.
        if (isMouseWheel && flingBehavior != null) {
            return Unit
        }
        // Drops the velocity component of the other axis
        val available = Velocity.copyAxes(velocity, 0f, 0f, if (orientation == Orientation.Horizontal) 1 else 2)
        val performFling = FlingDispatchLambda(this, null)
        val overscroll = this.overscroll
        // Overscroll gets the fling only if the state can scroll in at least one direction;
        // otherwise the fling runs straight away.
        if (overscroll != null && (scrollableState.canScrollForward || scrollableState.canScrollBackward)) {
            val outcome = (overscroll as OverscrollEffect).applyToFling(available, performFling, continuation)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
            return Unit
        }
        // A second FlingDispatchLambda, bound to the caller's continuation, gets the velocity and
        // runs once. A COROUTINE_SUSPENDED result is passed back up.
        val direct = FlingDispatchLambda(performFling.controller, continuation)
        direct.velocity = available
        val outcome = direct.invokeSuspend(Result.success(Unit))
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Unit
    }

    /**
     * Runs three passes: the parent may consume first, this node scrolls what remains on its axis,
     * and the parent gets the rest afterwards. The result is the sum of the three. Example,
     * vertical: from (0, 30), the parent pre-consumes (0, 10), the node consumes (0, 15) and the
     * parent post-consumes (0, 5), which returns (0, 30).
     */
    fun dispatchNestedScroll(scope: ScrollScope, available: Long, source: Int): Long {
        val relayNode = nestedDispatcher.node as NestedNode?
        val parent = relayNode?.parentNode()
        // With no relay node or no parent, pre-consumption and post-consumption count as zero.
        val preConsumed = parent?.onPreScroll(source, available) ?: 0L
        val availableForSelf = OffsetMath.minus(available, preConsumed)
        // Project takes selector 1 for horizontal and 2 for vertical, the same pairing
        // onDragStopped uses.
        val onAxis = if (orientation == Orientation.Horizontal) {
            OffsetMath.project(1, availableForSelf)
        } else {
            OffsetMath.project(2, availableForSelf)
        }
        // Direction is applied before scrollBy and again to the consumed amount, so a reversed
        // controller reports consumption with the same sign as its input.
        val consumedBySelf = applyDirectionToOffset(toOffsetOnAxis(scope.scrollBy(toFloatOnAxis(applyDirectionToOffset(onAxis)))))
        if (node.isAttached) {
            // Lets view-based listeners know that the content moved
            val viewTreeObserver: ViewTreeObserver = NodeLookup.requireView(node).viewTreeObserver
            try {
                // The reflective method is looked up once and cached in HostView. Any exception
                // from the lookup or the call is caught, and the returned consumption does not
                // change.
                if (HostView.dispatchScrollChangedMethod == null) {
                    val declaredMethod = viewTreeObserver.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    declaredMethod.isAccessible = true
                    HostView.dispatchScrollChangedMethod = declaredMethod
                }
                val method: Method? = HostView.dispatchScrollChangedMethod
                method?.invoke(viewTreeObserver)
            } catch (e: Exception) {
            }
        }
        val leftForParent = OffsetMath.minus(availableForSelf, consumedBySelf)
        val relayNodeAfter = nestedDispatcher.node as NestedNode?
        val parentAfter = relayNodeAfter?.parentNode()
        // The parent is looked up again for the post pass, and a missing node or parent gives
        // zero.
        val postConsumed = parentAfter?.onPostScroll(consumedBySelf, leftForParent, source) ?: 0L
        return OffsetMath.plus(OffsetMath.plus(preConsumed, consumedBySelf), postConsumed)
    }

    /**
     * Negates delta when reverseDirection is set, so 12 becomes -12.
     */
    fun applyDirection(delta: Float): Float {
        return if (reverseDirection) delta * -1 else delta
    }

    fun applyDirectionToOffset(offset: Long): Long {
        return if (reverseDirection) OffsetMath.times(-1.0f, offset) else offset
    }

    fun withScrollContext(
        scrollPriority: MutatePriority,
        block: Function2<Any?, Any?, Any?>,
        continuation: ContinuationImpl,
    ): Any? {
        // Runs block inside scrollableState.scroll at the given priority, wrapped together with
        // this controller. Any result other than suspension is reported as Unit.
        val outcome = scrollableState.scroll(scrollPriority, ScopedLambda(this, block, null, 5), continuation)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Unit
    }

    /**
     * Horizontal reads the float stored in the high 32 bits, and vertical reads the low 32 bits.
     */
    fun toFloatOnAxis(offset: Long): Float {
        return if (orientation == Orientation.Horizontal) {
            (offset shr 32).toInt().let { java.lang.Float.intBitsToFloat(it) }
        } else {
            (offset and 0xFFFFFFFFL).toInt().let { java.lang.Float.intBitsToFloat(it) }
        }
    }

    fun toOffsetOnAxis(value: Float): Long {
        // Zero, including -0f, maps straight to 0L. Otherwise the value's bits go into this axis's
        // slot, and the other slot holds the bits of 0f.
        if (value == 0f) return 0L
        return if (orientation == Orientation.Horizontal) {
            (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or
                (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(0f).toLong())
        } else {
            (java.lang.Float.floatToRawIntBits(0f).toLong() shl 32) or
                (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(value).toLong())
        }
    }

    /**
     * Picks the axis the vector mostly points along: an angle from the x axis of at least 45
     * degrees counts as vertical. The component is returned only when that axis is this
     * controller's orientation, otherwise 0. Example: (3, 4) is about 53 degrees, so a vertical
     * controller gets 4 and a horizontal one gets 0.
     */
    fun dominantAxisValue(packed: Long): Float {
        val lowBits = (packed and 0xFFFFFFFFL).toInt()
        val y = Math.abs(java.lang.Float.intBitsToFloat(lowBits))
        val highBits = (packed shr 32).toInt()
        val angle = Math.atan2(y.toDouble(), Math.abs(java.lang.Float.intBitsToFloat(highBits)).toDouble()).toFloat()
        val quarterPi = 0.7853981633974483
        if (angle >= quarterPi) {
            return if (orientation == Orientation.Vertical) java.lang.Float.intBitsToFloat(lowBits) else 0f
        }
        return if (orientation == Orientation.Horizontal) java.lang.Float.intBitsToFloat(highBits) else 0f
    }
}
