/*
 * Lays out a row of filter chips from a label list, checks the chip whose index matches, and
 * reports taps by index.
 */
package app.border

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** Widgets of the filter sheet, in compiled form. */
object Widgets {
    /**
     * One chip per label, the one at [selected] checked (none for -1); a click hands its index to
     * [onSelect]. [colors] is not used: the chips take the theme's colours.
     */
    fun choiceRow(
        modifier: Modifier, labels: List<String>, selected: Int, colors: Any?,
        onSelect: (Int) -> Unit, composer: Composer, changed: Int
    ) = composeWith(composer) {
        // Chips sit 8 dp apart.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // No index equals -1, so selected = -1 checks none. A tap only calls onSelect, so the
            // check moves only when the caller updates selected.
            labels.forEachIndexed { index, label ->
                FilterChip(selected = index == selected, onClick = { onSelect(index) }, label = { TextWithStyle(label) })
            }
        }
    }
}
