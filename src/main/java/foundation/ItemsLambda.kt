/*
 * Builds the lazy list content of the selection dialog: invoking it against a LazyListScope
 * registers one item per element of items.
 */
package foundation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.vector.ImageVector
import app.dialog2.ListItemContent

/** The selection dialog's list (kind 4): one ListItemContent row per item; a tap hands its index to [onSelect]. */
class ItemsLambda(
    val kind: Int,
    val items: ArrayList<Any?>,
    val onSelect: (Any?) -> Unit,
    val selection: MutableIntState,
    val style: ImageVector?,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Rows are addressed only by position, and style must be non-null by the time a row
        // composes, since each row asserts it.
        scope.items(items.size) { index ->
            ListItemContent(items, { onSelect(it) }, selection, style!!, index)
        }
    }
}
