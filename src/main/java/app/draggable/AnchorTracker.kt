/*
 * Pairs an anchored draggable's current value with a function that maps a value to its anchor.
 */
package app.draggable

import androidx.compose.runtime.MutableState

/** An anchored-draggable state and its anchors: [resolve] gives the anchor a value settles at. */
class AnchorTracker(val state: State, private val anchorOf: (Any?) -> Any?) {

    /** The value the draggable currently rests at. */
    class State(val currentValue: MutableState<Any?>)

    /**
     * Passes the value straight to anchorOf, null included.
     */
    fun resolve(value: Any?): Any? = anchorOf(value)
}
