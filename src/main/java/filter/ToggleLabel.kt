/*
 * Draws the switch of one filter-sheet toggle row through the given composer.
 */
package filter

import androidx.compose.runtime.Composer
import app.border.CardContainer
import model.AppFilter
import runtime.composeWith

/**
 * The switch of a toggle row of the filter sheet, on when the apps of the row are shown (kind 0
 * system apps, else disabled apps). A composable lambda in compiled form.
 */
class ToggleLabel(val filter: AppFilter, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        // Any kind other than 0 reads showDisabledApps, so only 0 selects the system apps flag.
        CardContainer(if (kind == 0) filter.showSystemApps else filter.showDisabledApps)
    }
}
