/*
 * Suspend block that follows one drag, starting from the event already in resultRef. It passes
 * each DragMoved to the callback it receives as its argument, then waits on the owner node's
 * dragEvents channel for the next event. It returns once the current event is DragEnded or
 * DragAborted. resultRef always holds the event in hand, so the caller sees where the drag
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.scroll

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

class StateCollectLambda(
    val resultRef: Ref.ObjectRef<Any?>, val owner: ScrollNode, completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds resultRef across a suspension, so the event received on resume can be stored in it.
     */
    lateinit var stateField: Ref.ObjectRef<Any?>

    var stage = 0

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StateCollectLambda(resultRef, owner, completion as Continuation<Any?>).also { it.scope = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as StateCollectLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val p: Function1<Any?, Any?>
        when (stage) {
            0 -> {
                result.getOrThrow()
                p = scope as Function1<Any?, Any?>
            }
            1 -> {
                val pending = stateField
                p = scope as Function1<Any?, Any?>
                // On resume, the event received from the channel becomes the current one.
                pending.element = result.getOrThrow() as PointerDragEvent?
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Feeds every move to the callback until the drag ends or is aborted
        while (true) {
            val ref = resultRef
            val item = ref.element
            if (item is DragEnded || item is DragAborted) {
                return Unit
            }
            var next: PointerDragEvent? = null
            val moved = if (item is DragMoved) item else null
            if (moved != null) {
                p.invoke(moved)
            }
            val channel: Channel<Any?>? = owner.dragEvents
            if (channel != null) {
                scope = p
                stateField = ref
                stage = 1
                // Stage and fields are saved before receive, so a suspended receive resumes into
                // the stage 1 branch.
                val received = channel.receive(this)
                if (received === suspended) return suspended
                next = received as PointerDragEvent?
            }
            ref.element = next
        }
    }
}
