package z2

/** Compose ui's Density. */
typealias c_2 = androidx.compose.ui.unit.Density

/** Compose ui's IntOffset. */
typealias i_2 = androidx.compose.ui.unit.IntOffset
