package a0

/** Compose foundation's BorderStroke (width, brush). */
typealias w_2 = androidx.compose.foundation.BorderStroke
