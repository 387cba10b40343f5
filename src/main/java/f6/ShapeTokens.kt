package f6

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape

/** Shape tokens of the focus border. */
object ShapeTokens {
    /** The default border shape: an empty path, which stands for the element's own shape. */
    @JvmField
    val BorderDefaultShape: Shape = GenericShape { _, _ -> close() }
}
