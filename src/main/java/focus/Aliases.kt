package focus

/** Compose ui's FocusManager. */
typealias FocusController = androidx.compose.ui.focus.FocusManager

/** Compose ui's FocusRequester. */
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
