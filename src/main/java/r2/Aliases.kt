package r2

/** Compose text's FontWeight. */
typealias k = androidx.compose.ui.text.font.FontWeight

/** Compose text's FontStyle. */
typealias i_2 = androidx.compose.ui.text.font.FontStyle
