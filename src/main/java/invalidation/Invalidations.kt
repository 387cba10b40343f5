/*
 * Static entry points that ask a modifier node to be measured, placed or drawn again.
 */
package invalidation

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.node.invalidateMeasurement

/** Compose ui's node invalidations (layout: placement). */
object Invalidations {
    @JvmStatic
    fun invalidateMeasurement(node: LayoutModifierNode) = node.invalidateMeasurement()

    /**
     * invalidateLayout only invalidates placement, so the node is placed again without being
     * remeasured.
     */
    @JvmStatic
    fun invalidateLayout(node: LayoutModifierNode) = node.invalidatePlacement()

    @JvmStatic
    fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()
}
