/*
 * Keeps a ShaderBrush behind Brush, which unpacks a size from a Long and asks the brush for a
 * shader of that size.
 */
package brush

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/** Compose ui-text's ShaderBrushSpan: a shader brush and the size of the text it paints ([sizeState]). */
class ShaderHolder(shaderBrush: ShaderBrush, @JvmField val sizeState: State<geometry.PackedSize>) {
    @JvmField
    val brush = Brush(shaderBrush)

    /** The brush, given a packed size. */
    class Brush(private val shaderBrush: ShaderBrush) {
        // Width comes from the high 32 float bits, height from the low 32.
        fun createShader(packedSize: Long): Shader =
            shaderBrush.createShader(Size(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits(packedSize.toInt())))
    }
}
