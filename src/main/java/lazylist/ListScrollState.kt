/*
 * Holds what a scroll-to-item request touches: a requested position in snapshot int states, an
 * item animator's key map, and the layout's remeasurement hook.
 */
package lazylist

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.Remeasurement
import state.IntState

/**
 * Compose foundation's LazyListState as scrollToItem uses it: the requested position
 * ([scrollPosition]), the item animator and the layout's [remeasurement].
 */
class ListScrollState {
    @JvmField
    val scrollPosition = ScrollPosition()

    @JvmField
    val itemAnimator = ItemAnimator()

    @JvmField
    var remeasurement: Remeasurement? = null

    /** LazyListScrollPosition: first visible item [index] and its [scrollOffset]. */
    class ScrollPosition {
        /**
         * These are snapshot-backed, so readers observing them are invalidated when
         * requestPosition writes.
         */
        private val indexState = mutableIntStateOf(0)
        private val offsetState = mutableIntStateOf(0)

        @JvmField
        val index: Any = IntState { indexState.intValue }

        @JvmField
        val scrollOffset: Any = IntState { offsetState.intValue }

        @JvmField
        var lastKnownKey: Any? = null

        /**
         * Example: requestPosition(5, 20) stores item 5 at offset 20 and leaves lastKnownKey
         * unchanged.
         */
        fun requestPosition(index: Int, scrollOffset: Int) {
            indexState.intValue = index
            offsetState.intValue = scrollOffset
        }
    }

    /** LazyLayoutItemAnimator: its running animations' keys ([keyIndexMap]). */
    class ItemAnimator {
        @JvmField
        var keyIndexMap: Map<Any, Int>? = null

        /**
         * Setting keyIndexMap to null drops all recorded keys at once.
         */
        fun reset() {
            keyIndexMap = null
        }
    }
}
