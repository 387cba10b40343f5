package app.settings

import app.flows.SortAscending
import app.flows.SortByInstallTime
import app.flows.SortByName
import app.flows.SortByUpdateTime
import app.flows.SortDescending

class SortSelector(
    val onSelect: (Any) -> Unit,
    val onDone: () -> Unit,
    val mode: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (mode) {
            0 -> { // Seleccionando criterio de orden
                // index must be within sortFields or this throws. An unmatched field selects
                // nothing.
                val (field, _) = sortFields[index]
                when (field) {
                    "installTime" -> onSelect(SortByInstallTime)
                    "updateTime" -> onSelect(SortByUpdateTime)
                    "name" -> onSelect(SortByName)
                }
            }

            else -> { // Asumiendo que es mode == 1 o cualquier otro caso
                // Every mode other than 0 indexes sortOrders.
                val (field, _) = sortOrders[index]
                when (field) {
                    "ASC" -> onSelect(SortAscending)
                    "DESC" -> onSelect(SortDescending)
                }
            }
        }
        // Runs even when nothing was selected.
        onDone() // Se llama a onDone() después de manejar la selección
    }
}
