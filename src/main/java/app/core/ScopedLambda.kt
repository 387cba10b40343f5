/*
 * Runs a scroll block against the controller. invoke builds a fresh instance that holds the
 * ScrollScope it was given and starts it. invokeSuspend then makes that scope the controller's
 * current one and calls the block with the outer scope and this instance as its continuation. If
 * the block suspends, the coroutine machinery later calls invokeSuspend again with the block's
 * result, and the label turns that call into a plain finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.core

import androidx.compose.foundation.gestures.ScrollScope
import app.scroll.ScrollableController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ScrollingLogic.scroll's block for ScrollableState.scroll: makes the given ScrollScope the
 * controller's current scope, then runs [block] on the controller's outer scope.
 */
class ScopedLambda(
    val controller: ScrollableController,
    val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * This is 0 until the block has been called and 1 after that.
     */
    private var label = 0
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScopedLambda(controller, block, completion as Continuation<Any?>, kind).also { it.scope = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScopedLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A block that failed resumes here with its exception, which is thrown again to the
        // caller.
        result.getOrThrow()
        if (label == 1) return Unit
        controller.currentScope = scope as ScrollScope
        label = 1
        val outcome = block.invoke(controller.outerScope, this)
        // COROUTINE_SUSPENDED is passed up unchanged so that the caller waits; any other result
        // means the block finished without suspending.
        if (outcome === COROUTINE_SUSPENDED) return outcome
        return Unit
    }
}
