@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import runtime.composeWith

/** Column's measure policy, for compiled layout code. */
object ColumnPolicies {
    /** The policy of a Column with [arrangement] and start-aligned children. */
    fun columnPolicy(arrangement: Arrangement.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composeWith(composer) { columnMeasurePolicy(arrangement, Alignment.Start) }
}
