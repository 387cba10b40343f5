package l1

/** Compose ui's Shape. */
typealias k0_2 = androidx.compose.ui.graphics.Shape
