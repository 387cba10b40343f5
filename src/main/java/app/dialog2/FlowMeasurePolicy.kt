/*
 * Lays children out left to right in rows that wrap, and can take them in reverse order. The
 * measure pass adds children to a row until the next child plus item spacing would pass the
 * maximum width. It then closes that row and records the row's placeables and its top offset.
 * These lists go to EmptyComponentFactory, which centres each row when placing.
 */
package app.dialog2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal class FlowMeasurePolicy(private val reversed: Boolean) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val rows = ArrayList<List<Placeable>>()
        val rowHeights = ArrayList<Int>()
        val rowPositions = ArrayList<Int>()
        var maxWidth = 0
        var totalHeight = 0
        val currentRow = ArrayList<Placeable>()
        var rowWidth = 0
        var rowHeight = 0

        // Closes the current row and records where it starts
        fun startNewRow() {
            // Row spacing goes only between rows, never above the first.
            if (rows.isNotEmpty()) {
                totalHeight += FlowRowSpacing.roundToPx()
            }
            // Copies the row because currentRow is cleared and reused below.
            rows.add(currentRow.toList())
            rowHeights.add(rowHeight)
            rowPositions.add(totalHeight)
            totalHeight += rowHeight
            maxWidth = max(maxWidth, rowWidth)
            currentRow.clear()
            rowWidth = 0
            rowHeight = 0
        }

        // With reversed set, the last child is measured and placed first.
        for (measurable in if (reversed) measurables.reversed() else measurables) {
            val placeable = measurable.measure(constraints)
            // An empty row always accepts the child, so no row is ever left empty.
            if (currentRow.isNotEmpty()) {
                // Example: with a 100 px limit and 8 px spacing, a 60 px row plus a 40 px child
                // gives 60 + 8 + 40 = 108, which exceeds 100, so the child opens a new row.
                if (rowWidth + FlowItemSpacing.roundToPx() + placeable.width > constraints.maxWidth) {
                    startNewRow()
                }
            }
            if (currentRow.isNotEmpty()) {
                rowWidth += FlowItemSpacing.roundToPx()
            }
            currentRow.add(placeable)
            rowWidth += placeable.width
            rowHeight = max(rowHeight, placeable.height)
        }
        // Flushes the last partial row; with no children nothing is added and the size falls back
        // to the minimum constraints.
        if (currentRow.isNotEmpty()) {
            startNewRow()
        }
        val width = max(maxWidth, constraints.minWidth)
        return layout(
            width,
            max(totalHeight, constraints.minHeight),
            placementBlock = EmptyComponentFactory(rows, width, rowPositions, this),
        )
    }
}
