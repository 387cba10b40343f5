@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.composeWith

/** Compose facades of the compiled code: the lazy column. */
object i_2 {
    /** LazyColumn(modifier) { content }; the six nulls keep LazyColumn's defaults. */
    @JvmStatic
    fun lazyColumn(modifier: Modifier, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, content: Function1<*, *>, composer: Composer, changed: Int) =
        composeWith(composer) { LazyColumn(modifier, content = content as LazyListScope.() -> Unit) }

    /** painterResource(id). */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer): androidx.compose.ui.graphics.painter.Painter =
        composeWith(composer) { androidx.compose.ui.res.painterResource(id) }
}
