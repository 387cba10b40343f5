/*
 * Wraps a jump to a list item as a block, so that the jump runs inside the list state's scroll.
 */
package app.core

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation

/**
 * The scroll block that TaskLaunchLambda runs in [state]'s scroll: it brings item [index] to the top of the
 * list. [completion] and [kind] are the compiled lambda's; 1 is the only kind.
 */
class ScrollToItemBlock(private val state: LazyListState, private val index: Int, completion: Continuation<Any?>?, kind: Int) :
    suspend (ScrollScope) -> Unit {
    /**
     * The scope goes unread here; requestScrollToItem moves the list to the item at offset 0 on
     * its next layout, without animation.
     */
    override suspend fun invoke(scope: ScrollScope) = state.requestScrollToItem(index)
}
