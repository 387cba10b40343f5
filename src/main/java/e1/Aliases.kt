package e1

/** Compose ui's Modifier.Node. */
typealias k = androidx.compose.ui.Modifier.Node
