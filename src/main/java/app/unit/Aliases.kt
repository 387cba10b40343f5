package app.unit

/** Compose ui's Velocity (x and y packed in one Long). */
typealias PackedVelocity = androidx.compose.ui.unit.Velocity
