/*
 * Holds the suspended state of ScrollPointerInput.awaitScrollEvent: the pointer scope, the change,
 * the last result and the label. On resume it stores the result, sets the label's top bit and
 * calls awaitScrollEvent again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.scroll

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

class FlingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var labelBits = 0

    var scrollState: AwaitPointerEventScope? = null
    var anchor: PointerInputChange? = null

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        labelBits = labelBits or Int.MIN_VALUE
        return ScrollPointerInput.awaitScrollEvent(null, null, this)
    }
}
