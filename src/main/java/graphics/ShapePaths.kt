package graphics

import androidx.compose.ui.graphics.Path

/** The path of a GenericShape builder's receiver: the receiver itself. */
val Path.path: Path get() = this
