package text

/** Compose ui's TextStyle. */
typealias TextStyling = androidx.compose.ui.text.TextStyle
