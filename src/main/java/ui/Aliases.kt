package ui

/** Compose ui's Modifier. */
typealias Modifier = androidx.compose.ui.Modifier

/** Compose ui's Modifier.Element. */
typealias ModifierElement = androidx.compose.ui.Modifier.Element

/** Compose ui's CombinedModifier. */
typealias CombinedModifier = androidx.compose.ui.CombinedModifier

/** Compose ui's Modifier. */
typealias UiModifier = androidx.compose.ui.Modifier
