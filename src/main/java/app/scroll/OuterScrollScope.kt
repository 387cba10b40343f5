/*
 * Routes one nested scroll through the overscroll effect when it can act, otherwise straight to
 * the controller's nested-scroll dispatch, returning the consumed packed offset either way.
 */
@file:Suppress("UNCHECKED_CAST")

package app.scroll

import androidx.compose.ui.geometry.Offset
import app.nested.NestedNode

/** ScrollingLogic's nested scroll scope: scrolls the controller's content, through overscroll when there is one. */
class OuterScrollScope(val controller: ScrollableController) {

    /** Scrolls by a packed offset from the given source (1 user input, else a side effect) and returns what was consumed. */
    fun scrollByWithOverscroll(offset: Long, source: Int): Long {
        val c = controller
        c.scrollId = source
        val overscroll = c.overscroll
        // Overscroll is used only when it is present and the content can move in at least one
        // direction.
        return if (overscroll != null && (c.scrollableState.canScrollForward || c.scrollableState.canScrollBackward)) {
            overscroll.applyToScroll(Offset(offset), NestedNode.sourceOf(source), c.scrollCallback as (Offset) -> Offset).packedValue
        } else {
            c.dispatchNestedScroll(c.currentScope, offset, source)
        }
    }
}
