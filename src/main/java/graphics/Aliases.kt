package graphics

/** Compose ui's Color. */
typealias Color = androidx.compose.ui.graphics.Color
