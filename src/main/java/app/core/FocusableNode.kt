package app.core

import androidx.compose.ui.Modifier

/** Compose foundation's FocusableNode: a focusable modifier node. */
open class FocusableNode : Modifier.Node()
