package e2

/** Compose ui's ContentDrawScope. */
typealias n0 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
