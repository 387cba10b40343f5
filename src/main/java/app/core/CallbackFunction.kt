/*
 * Function1 callbacks picked by kind: kind 1 feeds an overscroll Offset to a ScrollableController,
 * and any other kind indexes a captured list.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import app.scroll.ScrollableController

/**
 * Small Function1 callbacks chosen by kind. Kind 1 scrolls a [ScrollableController] by an Offset
 * through nested scroll (what overscroll hands on) and returns the consumed Offset; kind 11 gives
 * the key of the list item at an index.
 */
class CallbackFunction(private val kind: Int, private val captured: Any) : Function1<Any?, Any?> {
    /**
     * For kinds other than 1, p1 must be an Int within the captured list.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val controller = captured as ScrollableController
            // The Offset goes into dispatchNestedScroll packed as a Long, and the returned Long is
            // unpacked back into an Offset.
            Offset(controller.dispatchNestedScroll(controller.currentScope, (p1 as Offset).packedValue, controller.scrollId))
        }
        else -> (captured as List<*>)[p1 as Int]
    }
}
