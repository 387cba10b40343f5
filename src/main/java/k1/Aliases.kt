package k1

/** Compose geometry's Offset. */
typealias b_2 = androidx.compose.ui.geometry.Offset
