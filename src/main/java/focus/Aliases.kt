package focus

/** Compose ui's FocusManager. */
typealias FocusController = androidx.compose.ui.focus.FocusManager

/** Compose ui's FocusRequester. */
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester

/** Compose ui's FocusState. */
typealias FocusState = androidx.compose.ui.focus.FocusState

/** Compose ui's FocusStateImpl (a FocusState). */
typealias FocusStateImpl = androidx.compose.ui.focus.FocusState
