package unit

/** Compose ui's Density. */
typealias Density = androidx.compose.ui.unit.Density

/** Compose ui's LayoutDirection. */
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
