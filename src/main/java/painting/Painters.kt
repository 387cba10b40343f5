@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package painting

import androidx.compose.ui.graphics.painter.Painter

/** Painter members for Java callers (Size is a value class Java cannot name). */
object Painters {
    /** The painter's intrinsic size, packed as Compose packs a Size. */
    @JvmStatic
    fun intrinsicSize(painter: Painter): Long = painter.intrinsicSize.packedValue
}
