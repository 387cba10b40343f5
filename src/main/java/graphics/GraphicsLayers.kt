/*
 * Applies a graphics layer whose block arrives as an untyped function and is cast to a
 * GraphicsLayerScope receiver lambda.
 */
@file:Suppress("UNCHECKED_CAST")

package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

/** Modifier.graphicsLayer { }. */
object GraphicsLayers {
    fun graphicsLayer(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
