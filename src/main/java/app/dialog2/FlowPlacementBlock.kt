/*
 * Places the rows built by FlowMeasurePolicy, centring each row within the layout width and
 * setting it at its recorded top offset.
 */
package app.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class EmptyComponentFactory(
    private val rows: ArrayList<List<Placeable>>,
    private val width: Int,
    private val rowPositions: ArrayList<Int>,
    density: Density,
) : (Placeable.PlacementScope) -> Unit, Density by density {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            rows.forEachIndexed { rowIndex, row ->
                // Item widths, each but the last followed by the item spacing
                val sizes = IntArray(row.size) { index ->
                    row[index].width + if (index < row.lastIndex) FlowItemSpacing.roundToPx() else 0
                }
                val positions = IntArray(row.size) { 0 }
                // Centre arrangement splits the free space on both sides, always left to right:
                // width 100 with sizes 38 and 40 leaves 22, so items start at 11 and 49.
                with(Arrangement.Center) { arrange(width, sizes, LayoutDirection.Ltr, positions) }
                row.forEachIndexed { index, placeable ->
                    placeable.place(positions[index], rowPositions[rowIndex])
                }
            }
        }
    }
}
