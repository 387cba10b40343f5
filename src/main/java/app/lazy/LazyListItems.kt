/*
 * Calls LazyListScope.items for callers that hold the key and the item content as untyped objects.
 */
@file:Suppress("UNCHECKED_CAST")

package app.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.items with its defaults (no content type), for code that passes the lambdas as objects. */
object LazyListItems {
    /**
     * A null key makes the list key each item by its position; contentType is left at its default,
     * so all items share one content type.
     */
    fun itemsDefault(scope: LazyListScope, count: Int, key: Any?, itemContent: Any, mask: Int) {
        scope.items(count, key as ((Int) -> Any)?, itemContent = unchecked<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
    }

    // A composable lambda object is every FunctionN at once; a cast to a function type would check one arity.
    private fun <T> unchecked(value: Any): T = value as T
}
