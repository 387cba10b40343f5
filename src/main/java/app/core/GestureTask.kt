/*
 * Wraps a GestureState so that a handler can run it as one suspending call inside a pointer scope.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/** One gesture's block: runs [state] in the pointer scope. */
class GestureTask(
    private val kind: Int,
    private val state: GestureState,
    private val continuation: Continuation<*>?
) {
    /**
     * This scope becomes the receiver of the state's onGesture.
     */
    suspend fun AwaitPointerEventScope.invoke() {
        // with() puts the state in scope, so onGesture, an extension on AwaitPointerEventScope,
        // gets both the state and this scope as receivers.
        with(state) { onGesture() }
    }
}
