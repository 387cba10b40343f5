@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.intervals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.runtime.Composer

/** One interval of a lazy list: its key and content type lambdas and its item content; mask is the defaults mask. */
fun IntervalContent(key: Any?, type: Any, item: Any, mask: Int): LazyListInterval =
    LazyListInterval(
        key as ((Int) -> Any)?,
        type as (Int) -> Any?,
        unchecked<Function4<LazyItemScope, Int, Composer, Int, Unit>>(item),
    )

// A composable lambda object is every FunctionN at once; a cast to a function type would check one arity.
private fun <T> unchecked(value: Any): T = value as T
