/*
 * Forwards a scrollable's pre-scroll and post-scroll deltas to its nested-scroll parents. It
 * converts packed longs and source ids to the dispatcher's types, and converts the results back.
 */
package app.nested

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * The nested-scroll parent of a scrollable as its scrolling logic reaches it: through the
 * scrollable's NestedScrollDispatcher. Offsets are packed Offsets, and source 1 is user input
 * (any other a side effect such as a fling).
 */
class NestedNode(private val dispatcher: NestedScrollDispatcher) {

    /**
     * Returns itself, so the parent reached is always this same dispatcher wrapper.
     */
    fun parentNode(): NestedNode = this

    fun onPreScroll(source: Int, available: Long): Long =
        dispatcher.dispatchPreScroll(Offset(available), sourceOf(source)).packedValue

    /**
     * Returns the part of available that the parents consumed, after the scrollable has taken its
     * own share, consumed.
     */
    fun onPostScroll(consumed: Long, available: Long, source: Int): Long =
        dispatcher.dispatchPostScroll(Offset(consumed), Offset(available), sourceOf(source)).packedValue

    companion object {
        fun sourceOf(id: Int): NestedScrollSource = if (id == 1) NestedScrollSource.UserInput else NestedScrollSource.SideEffect
    }
}
