/*
 * Resumable frame of the suspending flingWithVelocity: each resume stores its result, flags the
 * label, and re-enters flingWithVelocity with this frame so it continues from its saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.scroll

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** The frame of [ScrollableController.flingWithVelocity]: its label, the resume result and the velocity left. */
class FlingStepContinuation(val controller: ScrollableController, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * Step reached in flingWithVelocity; invokeSuspend ORs the sign bit into it.
     */
    var label = 0

    var result: Result<Any?> = Result.success(null)

    lateinit var velocityRef: Ref.LongRef

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so flingWithVelocity reuses this frame.
        label = label or Int.MIN_VALUE
        return controller.flingWithVelocity(0L, this)
    }
}
