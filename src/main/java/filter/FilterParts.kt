/*
 * Supplies the composable pieces of the filter sheet: two toggle-row labels built from string
 * resources, and an app row showing an entry's icon beside its label and package name. The app row
 * composes through composeWith on the given composer and loads its icon off the main thread.
 */
package filter

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.border.TextWithStyle
import apps.AppEntry
import com.Playmeow.official_app893.R
import com.bumptech.glide.Glide
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import runtime.composeWith

/** Parts of the filter sheet. */
object FilterParts {
    /** The text of the system apps toggle row. */
    val systemAppsLabel: @Composable () -> Unit = { TextWithStyle(stringResource(R.string.filter_show_system_apps)) }

    /** The text of the disabled apps toggle row. */
    val disabledAppsLabel: @Composable () -> Unit = { TextWithStyle(stringResource(R.string.filter_show_disabled_apps)) }

    /** A row naming [entry] by its icon (Glide), [label] and package; a click hands the entry to [onChange]. */
    fun appRow(entry: AppEntry, label: String, modifier: Modifier, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            val context = LocalContext.current
            // The icon starts as null and is produced again whenever entry changes; Glide's
            // submit().get() blocks until the drawable is ready, which is why it runs on
            // Dispatchers.IO instead of the composing thread.
            val icon by produceState<Drawable?>(null, entry) { value = withContext(Dispatchers.IO) { Glide.with(context).load(entry).submit().get() } }
            // The whole row is the click target, and padding follows clickable, so the padded area
            // also takes the click.
            Row(modifier.clickable { onChange(entry) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // While icon is still null the painter draws nothing, and the fixed 40 dp size
                // keeps the row's height steady.
                Image(rememberDrawablePainter(icon), null, Modifier.size(40.dp))
                Column(Modifier.padding(start = 16.dp)) {
                    TextWithStyle(label)
                    // The package name sits under the label in the smaller bodySmall style.
                    TextWithStyle(entry.packageName, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
}
