/*
 * Draws one selectable list entry whose text is the item's toString and shows the trailing icon
 * only when it is selected. Clicking stores its index in the shared state and then calls onClick.
 */
package app.dialog2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.components.SelectableListItem

@Composable
internal fun LazyItemScope.ListItemContent(
    items: ArrayList<*>,
    onClick: (Int) -> Unit,
    selectedIndex: MutableIntState,
    icon: ImageVector,
    index: Int,
) {
    val pad = Modifier.padding(8.dp)
    // Compares items by equality, so any entry equal to the selected one also shows as selected;
    // selectedIndex must be a valid index into items.
    val selected = items[selectedIndex.intValue] == items[index]
    val trailing: @Composable () -> Unit = if (items[selectedIndex.intValue] == items[index]) {
        { Icon(icon, contentDescription = null) }
    } else {
        {}
    }
    SelectableListItem(
        selected,
        {
            selectedIndex.intValue = index
            onClick(index)
        },
        pad,
        trailing,
        { Text(items[index].toString()) },
    )
}
