package graphics

/** Compose ui's Shape. */
typealias OutlineShape = androidx.compose.ui.graphics.Shape
