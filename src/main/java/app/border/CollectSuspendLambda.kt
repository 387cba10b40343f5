/*
 * Emits a single press-related interaction into a MutableInteractionSource from inside a
 * coroutine, written as a hand-built suspend lambda state machine. invoke runs a fresh copy made
 * by create, and invokeSuspend uses label to tell the first run apart from a resume after emit
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.border

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that sends [item] to [flow]: as it is for kind 1, wrapped in a [PressInteraction.Release] otherwise.
 */
class CollectSuspendLambda(
    @JvmField val flow: MutableInteractionSource,
    @JvmField val item: PressInteraction.Press,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CollectSuspendLambda(flow, item, completion as Continuation<Any?>, kind)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        // Running a fresh copy from create leaves this instance's label at 0, so the same lambda
        // can be launched again.
        return (create(scope, completion) as CollectSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val holder = if (kind == 1) item else PressInteraction.Release(item)
                // Label becomes 1 before emit runs, so if emit suspends and later resumes this
                // object, the resume takes branch 1 instead of emitting a second time.
                label = 1
                if ((flow::emit as (Any?, Any?) -> Any?)(holder, this) === suspended) return suspended
            }
            // On resume, getOrThrow rethrows any failure from emit; a success falls through to
            // return Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
