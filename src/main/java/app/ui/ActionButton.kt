/*
 * Wraps material3's Button, passing only the click handler and row content, so every other
 * parameter keeps Button's default.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

/** The app's action button: a material3 Button. */
@Composable
fun ActionButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClick, content = content)
}
