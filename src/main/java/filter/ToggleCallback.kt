/*
 * A click handler for the filter sheet's two show toggles that sends a flipped-state event and
 * then the done callback.
 */
package filter

import app.flows.ShowDisabledApps
import app.flows.ShowSystemApps
import model.AppFilter

/**
 * A click on a toggle of the filter sheet: asks [onChange] for the opposite of the shown state
 * (kind 0 system apps, else disabled apps), then calls [onDone].
 */
class ToggleCallback(
    val onChange: (Any?) -> Unit,
    val filter: AppFilter,
    val onDone: () -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Example: with system apps shown, kind 0 sends ShowSystemApps(false).
        onChange(if (kind == 0) ShowSystemApps(!filter.showSystemApps) else ShowDisabledApps(!filter.showDisabledApps))
        onDone()
    }
}
