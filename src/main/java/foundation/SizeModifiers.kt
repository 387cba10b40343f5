package foundation

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose foundation's size modifier, for Java callers (Dp is a value class Java cannot name). */
object SizeModifiers {
    /** [modifier] sized to [size] dp square. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
}
