package com.bumptech.glide

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView
import app.core.FocusableNode

/** R8-merged static helpers (not Glide's): Compose's bringIntoView. */
object g_2 {
    /** Brings [node] (or [rect] in it) into view in its scrollable parents. */
    @JvmStatic
    suspend fun f(node: FocusableNode, rect: Rect?) {
        node.bringIntoView(if (rect == null) null else { { rect } })
    }
}
