package l1

/** Compose graphics' Shadow. */
typealias j0_2 = androidx.compose.ui.graphics.Shadow

/** Compose graphics' Color. */
typealias t_2 = androidx.compose.ui.graphics.Color
