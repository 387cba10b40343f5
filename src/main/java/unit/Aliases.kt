package unit

/** Compose ui's Density. */
typealias Density = androidx.compose.ui.unit.Density
