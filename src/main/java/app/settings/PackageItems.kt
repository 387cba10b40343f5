/*
 * Adds one app's activity rows to a lazy list by handing the record and click handler to
 * LambdaDispatcher2.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import app.core.LambdaDispatcher2
import app.viewmodel.ItemRecord

/** The rows of one app's activities (LambdaDispatcher2 kind 16); a tap hands the row to [onClick]. */
fun LazyListScope.packageItems(item: ItemRecord, onClick: (ItemRecord) -> Unit) {
    LambdaDispatcher2(16, item, onClick).invoke(this)
}
