/*
 * Short helpers that give compiled dialog layout code its arrangements, the Column measure policy,
 * padding, spacers and width modifiers. Padding sizes arrive as Float dp and are converted here,
 * while width takes a Dp directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** Arrangements of compiled layout code. */
object Arrangements {
    val top: Arrangement.Vertical = Arrangement.Top
    val start: Arrangement.Horizontal = Arrangement.Start
}

/** Column's measure policy, as the dialog body names it. */
object Columns {
    /**
     * Forwards to ColumnPolicies, so children are always start-aligned whatever arrangement is
     * passed.
     */
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ColumnPolicies.columnPolicy(arrangement, composer, changed)
}

/** Padding and Spacer (sizes in dp as Float). */
object LayoutModifiers {
    /**
     * Example: all = 16f pads every side by 16 dp.
     */
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * A Spacer has no size of its own, so its size comes entirely from modifier.
     */
    fun spacer(modifier: Modifier, composer: Composer) = composeWith(composer) { Spacer(modifier) }
}

/** Size modifiers. */
object Sizing {
    fun fillMaxWidth(): Modifier = Modifier.fillMaxWidth()

    fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
}

/** Spacer(modifier), as the spacer of compiled layout code. */
fun Layouts.spacer(modifier: Modifier, composer: Composer) = LayoutModifiers.spacer(modifier, composer)
