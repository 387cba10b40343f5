/*
 * Builds two filter-sheet rows for callers that hold the Composer: a row with trailing content,
 * and a switch row that toggles as a whole. The untyped lambdas are cast to composables when
 * drawn, so anything else throws.
 */
@file:Suppress("UNCHECKED_CAST")

package app.border

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import runtime.composeWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle

/** Rows of the filter sheet, in compiled form. */
object BorderComponents {
    /** The space of the top bar's animated row (SettingsLambda kind 0). */
    val spacing = 8.dp

    /** [content] in [style], then [trailing] at the end, inside [insets]. */
    fun itemLayout(content: ComposableLambda, style: TextStyle, trailing: ComposableLambda, insets: PaddingValues, composer: Composer, changed: Int) =
        composeWith(composer) {
            // insets pad the whole row, trailing included, and both parts are centred vertically.
            Row(Modifier.padding(insets), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives content all the width left after trailing is measured, so
                // trailing stays at the end edge.
                Box(Modifier.weight(1f)) { ProvideStyle(style, content as @Composable () -> Unit) }
                (trailing as @Composable () -> Unit)()
            }
        }

    /** [label], then [control]: a switch row, [checked] or not, that calls [onClick] when toggled. */
    fun toggleRow(checked: Boolean, onClick: () -> Unit, modifier: Modifier, control: ComposableLambda, label: Any, composer: Composer, changed: Int) =
        composeWith(composer) {
            // The whole row is the toggle target and reads as a switch. The new value is ignored
            // and only onClick runs, so the caller must flip checked itself.
            Row(
                modifier.toggleable(value = checked, role = Role.Switch, onValueChange = { onClick() }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                (label as @Composable () -> Unit)()
                // The weighted spacer pushes the control to the end, however short the label is.
                Spacer(Modifier.weight(1f))
                (control as @Composable () -> Unit)()
            }
        }
}
