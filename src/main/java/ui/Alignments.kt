/*
 * Exposes Compose's CenterVertically for compiled code to read as a property.
 */
package ui

import androidx.compose.ui.Alignment

/** Compose ui's alignments. */
object Alignments {
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}
