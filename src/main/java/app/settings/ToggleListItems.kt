/*
 * Adds the settings header and item rows through ActionLambda.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.scroll.ActionLambda

/**
 * The rows of the settings list (ActionLambda case 5): a header that sets [expanded], which opens
 * the sort and filter sheet, then one row per item, handed to [navigateTo] on a tap.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.toggleListItems(items: List<String>, expanded: MutableState<Boolean>, navigateTo: (String) -> Unit) {
    // The cast only widens the generic type for ActionLambda; generics are erased, so nothing is
    // checked at runtime.
    ActionLambda(items, expanded as MutableState<Any?>, navigateTo, 5).invoke(this)
}
