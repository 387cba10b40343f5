package app.nodes

import android.view.View
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView

/** Lookups from a Modifier.Node to what holds it. */
object NodeLookup {
    /** The Android view that hosts the node's composition. */
    fun requireView(node: DelegatableNode): View = node.requireView()
}
