package z2

/** Compose's TextUnit. */
typealias n_2 = androidx.compose.ui.unit.TextUnit

/** Compose's TextUnitType. */
typealias o_2 = androidx.compose.ui.unit.TextUnitType
