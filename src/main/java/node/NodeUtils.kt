/*
 * Helpers for modifier nodes: observing snapshot reads, telling ancestors about a node's focused
 * bounds, and invalidating semantics. FocusedNode is the side that supplies coordinates, and
 * FocusedBoundsObserver is the ancestor side that receives them, matched by the traversal key.
 */
package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.traverseAncestors

/** Compose ui's node helpers. */
object NodeUtils {
    /** ObserverModifierNode.observeReads(block). */
    @JvmStatic
    fun <T> observeReads(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode {
        // Runs block now and calls the node's onObservedReadsChanged when a snapshot state it read
        // changes.
        node.observeReads(block)
    }

    /** Tells each ancestor traversed under [key] that [node]'s focused bounds changed. */
    @JvmStatic
    fun <T> notifyAncestors(node: T, key: Any) where T : Modifier.Node, T : FocusedNode {
        // Visits the ancestors that share key, nearest first; ancestors that are not
        // FocusedBoundsObserver are passed over.
        node.traverseAncestors(key) {
            (it as? FocusedBoundsObserver)?.onFocusBoundsChanged(node.focusedCoordinates())
            // Returning true keeps the traversal going, so every matching ancestor is told, not
            // only the nearest.
            true
        }
    }

    /** SemanticsModifierNode.invalidateSemantics(). */
    @JvmStatic
    fun invalidateSemantics(node: SemanticsModifierNode) = node.invalidateSemantics()

    /** A node whose focused bounds ancestors follow. */
    interface FocusedNode {
        // May return null; the null is handed to the observers as it is.
        fun focusedCoordinates(): LayoutCoordinates?
    }

    /** An ancestor that follows its focused child's bounds (FocusedBoundsObserverNode). */
    interface FocusedBoundsObserver : TraversableNode {
        fun onFocusBoundsChanged(coordinates: LayoutCoordinates?)
    }
}
