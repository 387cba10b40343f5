package filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.border.TextWithStyle
import apps.AppEntry
import com.Playmeow.official_app893.R
import runtime.composeWith

/** Parts of the filter sheet. */
object FilterParts {
    /** The text of the system apps toggle row. */
    val systemAppsLabel: @Composable () -> Unit = { TextWithStyle(stringResource(R.string.filter_show_system_apps)) }

    /** The text of the disabled apps toggle row. */
    val disabledAppsLabel: @Composable () -> Unit = { TextWithStyle(stringResource(R.string.filter_show_disabled_apps)) }

    /** A row naming [entry] by [label]; a click hands the entry to [onChange]. */
    fun appRow(entry: AppEntry, label: String, modifier: Modifier, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            Row(modifier.clickable { onChange(entry) }, verticalAlignment = Alignment.CenterVertically) {
                TextWithStyle(label)
            }
        }
}
