/*
 * Two-argument suspend lambda that runs one of two coroutine bodies, chosen by kind. invoke builds
 * a fresh instance through create, carrying the scope and the float, and starts it with
 * invokeSuspend; label records where a suspended run must resume. Kind 0 passes the stored value
 * and BlockingJoiner.animationSpec to y.b_2.animateTo and returns Unit. Kind 1 calls the node's
 * scroll-by-offset semantics action with a vertical offset of the value and returns the vertical
 * part of the offset the action gives back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.border

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/**
 * With kind 0, the scope is y.b_2 and the target float is fixed at construction. With kind 1, the
 * scope is k2.ComposeScrollCaptureCallback and the float comes from the first argument of invoke.
 */
class FloatLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0
    @JvmField
    val kind: Int
    @JvmField
    val scope: Any?
    @JvmField
    var value = 0f

    constructor(scope: y.b_2, value: Float, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 0
        this.scope = scope
        this.value = value
    }

    constructor(scope: k2.ComposeScrollCaptureCallback, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 1
        this.scope = scope
    }

    /**
     * Kind 0 ignores the argument and copies the stored value, while kind 1 takes the float from
     * the argument; either way the new instance starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> FloatLambda(
                scope as y.b_2,
                this.value,
                completion as Continuation<Any?>
            )
            else -> {
                val lambda = FloatLambda(scope as k2.ComposeScrollCaptureCallback, completion as Continuation<Any?>)
                lambda.value = (value as Number).toFloat()
                lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as FloatLambda).invokeSuspend(Result.success(Unit))
            else -> {
                val floatValue = (p1 as Number).toFloat()
                (create(floatValue, p2 as Continuation<*>) as FloatLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = scope as y.b_2
                        val target = value
                        val spec = BlockingJoiner.animationSpec
                        // label becomes 1 before the call, so that if animateTo suspends, resuming
                        // this continuation lands in the branch that only checks the result.
                        label = 1
                        if (y.b_2.animateTo(animatable, target, spec, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume, getOrThrow rethrows any failure from the suspended call.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                val element = scope as k2.ComposeScrollCaptureCallback
                val offset: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val delta = value
                        // A node without a ScrollByOffset action makes this body throw
                        // IllegalStateException.
                        val dispatchReceieverFloatConstructor =
                            element.node.unmergedConfig.getOrNull(SemanticsActions.ScrollByOffset) as Function2<Any?, Any?, Any?>?
                                ?: throw IllegalStateException("Required value was null.")
                        val axisRange = element.node.unmergedConfig[SemanticsProperties.VerticalScrollAxisRange]
                        // Packs (0, delta) into the two 32-bit halves of the offset.
                        val floatToRawBits = (0.0f.toRawBits().toLong() shl 32) or
                            (delta.toRawBits().toLong() and 0xffffffffL)
                        label = 1
                        offset = dispatchReceieverFloatConstructor.invoke(Offset(floatToRawBits), this)
                        if (offset === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // After a suspension, the Offset returned by the action arrives here as the
                    // resumed result.
                    1 -> offset = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Offset keeps y in its low 32 bits, so masking them out and reading them as a
                // float gives the vertical distance, e.g. a returned Offset(0f, 80f) yields 80f.
                Float.fromBits(((offset as Offset).packedValue and 0xffffffffL).toInt())
            }
        }
    }
}
