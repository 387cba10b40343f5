/*
 * INSTANCE is the Modifier companion, the empty chain that adds nothing.
 */
package ui

import androidx.compose.ui.Modifier

/** The empty modifier (Modifier.Companion) as compiled code reads it. */
object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
