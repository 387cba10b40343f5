package relocation

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier

/** The focus target of a focus-requesting modifier: Modifier.focusable() (which also brings it into view). */
object Relocations {
    fun wrap(modifier: Modifier): Modifier = modifier.focusable()
}
