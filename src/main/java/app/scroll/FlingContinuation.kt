@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.scroll

import app.pointer.PointerChange
import app.pointer.PointerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var labelBits = 0

    var scrollState: PointerScope? = null
    var anchor: PointerChange? = null

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit tells awaitScrollEvent that this frame is a resume and not a new
        // call.
        labelBits = labelBits or Int.MIN_VALUE
        return ScrollPointerInput.awaitScrollEvent(null, null, this)
    }
}
