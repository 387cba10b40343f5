/*
 * Reads the node's pinnable container and stores it, wrapped as a PinHandle, in a shared ref, so
 * the caller can run the read as an observed block and use its result afterwards.
 */
package app.core

import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import kotlin.jvm.internal.Ref
import lazylayout.PinHandle

/** The observed read of the node's pinnable container (kind 1), handed back through [ref]. */
class NodeUpdate(
    private val kind: Int,
    private val ref: Ref.ObjectRef<PinHandle?>,
    private val node: FocusableNode,
) : () -> Unit {
    override fun invoke() {
        // When there is no container, the ref becomes null instead of keeping a handle from an
        // earlier read.
        ref.element = node.currentValueOf(LocalPinnableContainer)?.let { PinHandle(it) }
    }
}
