package drawscope

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
