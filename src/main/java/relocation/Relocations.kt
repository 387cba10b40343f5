/*
 * Adapts any modifier chain by appending Compose foundation's focusGroup to it.
 */
package relocation

import androidx.compose.foundation.focusGroup
import androidx.compose.ui.Modifier

/** The focus target of a focus-requesting modifier: a focus group, so that a request (Enter) focuses the first focusable inside it. */
object Relocations {
    fun wrap(modifier: Modifier): Modifier = modifier.focusGroup()
}
