/*
 * Applies a draw-behind block given as an untyped function. The cast checks only for Function1, so
 * a block with other parameter types fails when it first draws.
 */
@file:Suppress("UNCHECKED_CAST")

package drawmodifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Modifier.drawBehind. */
object DrawModifiers {
    fun drawBehind(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.drawBehind(block as DrawScope.() -> Unit)
}
