package units

typealias Density = androidx.compose.ui.unit.Density

/** Compose ui's LayoutDirection. */
typealias Direction = androidx.compose.ui.unit.LayoutDirection
