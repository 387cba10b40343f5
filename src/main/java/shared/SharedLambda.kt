/*
 * Sets a graphics layer's shape and turns clipping on, so drawing outside the shape is cut off.
 */
package shared

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

/** A graphicsLayer block. Kind 13: clip to [shape] (the dialog card). */
class SharedLambda(val kind: Int, val shape: Shape) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shape = shape
        scope.clip = true
    }
}
