package z2

/** Compose ui's Density. */
typealias c_2 = androidx.compose.ui.unit.Density
