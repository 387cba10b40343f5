/*
 * The same ComposeUiNode constructor and setters as NodeOps, under the names the dialogs use, plus
 * an initialize step that does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package node

import androidx.compose.ui.node.ComposeUiNode

/** The node factory and setters of compiled layout code (ComposeUiNode.Companion), as the dialogs name them. */
internal object NodeUpdaters {
    /**
     * factory makes the node; the four setters are applied to it when it is created and when its
     * inputs change.
     */
    val factory = ComposeUiNode.Constructor
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    val setModifier = ComposeUiNode.SetModifier
    /** The node's first-composition step; Compose 1.8 has none to make. */
    val initialize: ComposeUiNode.() -> Unit = {}
}
