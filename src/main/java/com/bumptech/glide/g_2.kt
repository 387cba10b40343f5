/*
 * Static entry points into composable and suspend library calls: materialTheme composes
 * MaterialTheme through composeWith, and bringIntoView asks a focusable node's parents to scroll
 * it into view.
 */
@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView
import app.core.FocusableNode
import runtime.composeWith

/** R8-merged static helpers (not Glide's): Compose facades of the compiled code and library calls. */
object g_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content); a null shapes or typography keeps the current one. */
    @JvmStatic
    fun materialTheme(colorScheme: androidx.compose.material3.ColorScheme, shapes: Shapes?, typography: Typography?, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeWith(composer) {
            // The fallbacks are read inside the composition, so they come from the nearest
            // enclosing MaterialTheme or its defaults.
            MaterialTheme(colorScheme, shapes ?: MaterialTheme.shapes, typography ?: MaterialTheme.typography, content as @Composable () -> Unit)
        }

    /** Brings [node] (or [rect] in it) into view in its scrollable parents. */
    @JvmStatic
    suspend fun bringIntoView(node: FocusableNode, rect: Rect?) {
        // A null provider brings the node's whole bounds into view; otherwise a lambda returning
        // rect limits it to that area, in the node's coordinates.
        node.bringIntoView(if (rect == null) null else { { rect } })
    }

    /**
     * NavStateRestorer's second kind calls this with its context, a [p9.h_2] and 6. Its body is not in the
     * sources and nothing in the app makes a [p9.h_2], so it does nothing.
     */
    @JvmStatic
    fun B(context: android.content.Context, value: p9.h_2, flags: Int) = Unit
}
