package e2

/** Compose ui's ContentDrawScope. */
typealias n0 = androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Compose ui's ModifierNodeElement, for a node of any kind. */
typealias d1_2 = androidx.compose.ui.node.ModifierNodeElement<androidx.compose.ui.Modifier.Node>

/** Compose ui's DrawModifierNode. */
typealias o_2 = androidx.compose.ui.node.DrawModifierNode
