package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Padding modifiers in compiled form (sizes in dp as Float). */
object Layouts {
    /**
     * Modifier.padding(start, top, end): bit 1, 2 or 4 of [defaults] leaves start, top or end at
     * 0 dp; the bottom stays 0 dp.
     */
    fun padding(start: Float, top: Float, end: Float, defaults: Int): Modifier = Modifier.padding(
        start = Dp(if (defaults and 1 != 0) 0f else start),
        top = Dp(if (defaults and 2 != 0) 0f else top),
        end = Dp(if (defaults and 4 != 0) 0f else end)
    )

    /** Modifier.padding(all). */
    fun paddingAll(all: Float): Modifier = Modifier.padding(Dp(all))
}
