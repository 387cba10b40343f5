/*
 * Exposes ComposeUiNode's companion constructor and setters under short names, with an empty check
 * step. The suppressions let the file reach these members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package node

import androidx.compose.ui.node.ComposeUiNode

/** The node factory and setters of compiled layout code (ComposeUiNode.Companion). */
internal object NodeOps {
    /**
     * create makes a new node; the setters below then apply the measure policy, composition
     * locals, composite key hash and modifier to it.
     */
    val create = ComposeUiNode.Constructor
    val setPolicy = ComposeUiNode.SetMeasurePolicy
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    val setModifier = ComposeUiNode.SetModifier

    /** The per-composition check of newer Compose versions; Compose 1.8 has none to make. */
    val checkNode: ComposeUiNode.() -> Unit = {}
}
