package ui

/** Compose ui's Modifier. */
typealias UiModifier = androidx.compose.ui.Modifier
