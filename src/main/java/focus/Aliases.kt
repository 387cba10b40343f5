package focus

/** Compose ui's FocusState. */
typealias FocusState = androidx.compose.ui.focus.FocusState

/** Compose ui's FocusStateImpl (a FocusState). */
typealias FocusStateImpl = androidx.compose.ui.focus.FocusState
