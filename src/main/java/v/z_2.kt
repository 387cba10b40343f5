package v

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Density.roundToPx as a static helper: [density] is the measure scope the placement runs in. */
object z_2 {
    @JvmStatic
    fun c(density: Any?, value: Dp): Int = with(density as Density) { value.roundToPx() }
}
