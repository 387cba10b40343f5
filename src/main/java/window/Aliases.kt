package window

/** Compose ui's DialogProperties. */
typealias DialogProperties = androidx.compose.ui.window.DialogProperties
