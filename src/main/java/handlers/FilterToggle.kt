/*
 * A switch-change handler for the filter sheet's non-exported option that sends one event and then
 * signals completion.
 */
package handlers

import app.flows.ShowNonExportedActivities
import model.AppFilter

/**
 * The not-exported switch of the filter sheet: asks [onChange] to list non-exported activities or
 * not, then calls [onDone]. [filter] and [kind] are what the sheet passes; the value comes with the
 * call.
 */
class FilterToggle(
    val onChange: (Any?) -> Unit,
    val filter: AppFilter,
    val onDone: () -> Unit,
    val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        onChange(ShowNonExportedActivities(show))
        // onDone always runs after onChange, so the event has already been sent.
        onDone()
    }
}
