/*
 * Draws one activity row of an ItemRecord by index, showing the label and passing the item itself
 * to onClick when tapped.
 */
package activityitems

import activities.ActivityItem
import activitylist.ItemRecord
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row of an app's activity list in Compose: the activity's label; a click hands it to [onClick]. */
class ItemContentLambda(
    private val kind: Int,
    private val record: ItemRecord,
    private val onClick: Function1<Any?, Any?>
) {
    @Composable
    fun Content(index: Int) {
        // index must lie within record.activities, or the lookup throws.
        val item: ActivityItem = record.activities[index]
        Text(text = item.label, modifier = Modifier.clickable { onClick(item) })
    }
}
