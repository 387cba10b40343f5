/*
 * Draws one settings card row: a fixed one-line title and an optional second line of text on the
 * left, with a switch on the right showing the exported flag. The switch has no change handler, so
 * tapping it does nothing here and it only reflects the caller's value.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.Playmeow.official_app893.R

@Composable
fun CardContent(exported: Boolean, size: Int?) {
    // Composable para el contenido de la tarjeta
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width the switch leaves, so the switch stays at
        // the row's end.
        Column(
            modifier = Modifier.weight(1.0f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Mostrar el título de la tarjeta
            Text(
                text = stringResource(R.string.pref_advanced_not_exported_title), // Obtener el título desde recursos
                modifier = Modifier.alpha(1.0f),
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )

            // Mostrar el texto adicional si se proporciona
            size?.let {
                // The value of size is used as a string resource ID; when it is null this line is
                // skipped and the column holds only the title.
                Text(
                    text = stringResource(it),
                    modifier = Modifier.alpha(1.0f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // Interruptor que refleja el estado de exportación
        Switch(checked = exported, onCheckedChange = null)
    }
}
