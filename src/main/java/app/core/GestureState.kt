/*
 * Describes one gesture's work as a suspending call whose receiver is the pointer event scope.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** What one gesture does, run by [TaggedHandler] for each gesture in turn. */
fun interface GestureState {
    suspend fun AwaitPointerEventScope.onGesture()
}
