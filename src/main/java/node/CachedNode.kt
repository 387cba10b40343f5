/*
 * A base modifier node for text that both lays out and draws, with a field that keeps its layout
 * between passes.
 */
package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode

/** A compose-foundation text node that keeps its layout in [cache] (TextStringSimpleNode). */
abstract class CachedNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode {
    /**
     * A plain field for Java callers; it is null until a layout is stored.
     */
    @JvmField
    var cache: Any? = null
}

/** The annotated-string text node (TextAnnotatedStringNode), same shape. */
typealias CachedLayoutNode = CachedNode
