package style

/** The selection mark of a list row: an ImageVector. */
typealias SelectionStyle = androidx.compose.ui.graphics.vector.ImageVector
