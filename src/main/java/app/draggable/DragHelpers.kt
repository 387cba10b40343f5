/*
 * Copies a drag's target value into an anchor state's current value.
 */
package app.draggable

/** Anchored-draggable helpers. */
object DragHelpers {
    /** The state follows the drag: its current value becomes the drag's target. */
    fun sync(drag: DragProgress, state: AnchorTracker.State) {
        state.currentValue.value = drag.target.value
    }
}
