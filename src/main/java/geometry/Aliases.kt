package geometry

typealias Transform = androidx.compose.ui.graphics.drawscope.DrawTransform
