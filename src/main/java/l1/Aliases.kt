package l1

/** Compose graphics' Shadow. */
typealias j0_2 = androidx.compose.ui.graphics.Shadow

/** Compose graphics' Color. */
typealias t_2 = androidx.compose.ui.graphics.Color

/** Compose ui's Path. */
typealias i_2 = androidx.compose.ui.graphics.Path

/** Compose ui's Brush. */
typealias z_2 = androidx.compose.ui.graphics.Brush

/** Compose ui's Outline.Generic. */
typealias d0_2 = androidx.compose.ui.graphics.Outline.Generic

/** Compose ui's GraphicsLayerScope. */
typealias i0_2 = androidx.compose.ui.graphics.GraphicsLayerScope

/** Compose ui's Shape. */
typealias k0_2 = androidx.compose.ui.graphics.Shape
