package z2

/** Compose's TextUnit. */
typealias n_2 = androidx.compose.ui.unit.TextUnit

/** Compose's TextUnitType. */
typealias o_2 = androidx.compose.ui.unit.TextUnitType

/** Compose ui's Density. */
typealias c_2 = androidx.compose.ui.unit.Density

/** Compose ui's IntOffset. */
typealias i_2 = androidx.compose.ui.unit.IntOffset

/** Compose ui's IntRect. */
typealias j_2 = androidx.compose.ui.unit.IntRect
