package graphics

typealias PaintStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias Fill = androidx.compose.ui.graphics.drawscope.Fill
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke

/** Compose ui's Color. */
typealias Color = androidx.compose.ui.graphics.Color

/** Compose ui's Shape. */
typealias OutlineShape = androidx.compose.ui.graphics.Shape

/** Compose ui's Shape. */
typealias Shape = androidx.compose.ui.graphics.Shape

/** The Path a GenericShape builder draws into. */
typealias ShapePath = androidx.compose.ui.graphics.Path
