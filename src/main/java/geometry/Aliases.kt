package geometry

typealias Transform = androidx.compose.ui.graphics.drawscope.DrawTransform

/** Compose ui's geometry Size. */
typealias Bounds = androidx.compose.ui.geometry.Size
