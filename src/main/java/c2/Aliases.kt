package c2

/** Compose ui's Placeable. */
typealias r0_2 = androidx.compose.ui.layout.Placeable

/** Compose ui's Placeable.PlacementScope. */
typealias q0_2 = androidx.compose.ui.layout.Placeable.PlacementScope
