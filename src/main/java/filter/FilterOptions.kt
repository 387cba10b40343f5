package filter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.settings.ExportToggleItem
import runtime.composeWith

/** The options of the filter sheet (app.settings' lists and not-exported switch). */
object FilterOptions {
    /** Sort fields: value and label string. */
    val sortFields: List<Pair<String, Int>> get() = app.settings.sortFields

    /** Sort orders: value and label string. */
    val sortOrders: List<Pair<String, Int>> get() = app.settings.sortOrders

    /** ExportToggleItem in compiled form. */
    fun switchRow(modifier: Modifier, checked: Boolean, onToggle: (Any?) -> Unit, titleRes: Int, enabled: Boolean, composer: Composer, changed: Int) =
        composeWith(composer) { ExportToggleItem(modifier, checked, onToggle, titleRes, enabled) }
}
