/*
 * Holds a focusable element's state: its Focus interaction, pin handle and last coordinates. Focus
 * and unfocus interactions reach interactionSource through emitWithFallback, and focused semantics
 * are read from focusedInteraction.
 */
package app.core

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazylayout.PinHandle
import node.NodeUtils

/**
 * Compose foundation's FocusableNode: on a focus change (see SwitchStateFunction) it calls
 * [onFocusChange], keeps the focused item pinned, tells its ancestors and emits focus interactions
 * to [interactionSource].
 */
open class FocusableNode(
    @JvmField var interactionSource: MutableInteractionSource?,
    @JvmField var onFocusChange: ((Boolean) -> Unit)?,
) : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode, SemanticsModifierNode,
    NodeUtils.FocusedNode {
    @JvmField
    var pinHandle: PinHandle? = null

    /**
     * Reported to ancestors by focusedCoordinates; null until set.
     */
    @JvmField
    var coordinates: LayoutCoordinates? = null

    /**
     * Non-null exactly while semantics report the node as focused; a later
     * FocusInteraction.Unfocus must carry this instance.
     */
    @JvmField
    var focusedInteraction: FocusInteraction.Focus? = null

    /**
     * The node's scope, which Compose cancels when the node detaches.
     */
    fun coroutineScope(): CoroutineScope = coroutineScope

    /** Emits [interaction] at once if the source takes it, else from a coroutine. */
    fun emitWithFallback(source: MutableInteractionSource, interaction: Interaction) {
        // tryEmit succeeds when the source can take the value without suspending. Otherwise the
        // emit is launched, and it may land later, or never if the scope is cancelled first.
        if (!source.tryEmit(interaction)) {
            coroutineScope.launch { source.emit(interaction) }
        }
    }

    override fun focusedCoordinates(): LayoutCoordinates? = coordinates

    override fun onObservedReadsChanged() {
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // Follows focusedInteraction, so semantics stay correct only while that field is kept
        // current.
        focused = focusedInteraction != null
    }
}

/** Whether the state has focus (itself or a child). */
fun FocusState.hasFocus(): Boolean = hasFocus

/** Whether the coordinates are attached. */
fun LayoutCoordinates.attached(): Boolean = isAttached

/** FocusedBoundsObserverNode's traverse key. */
object AppFilterViewModel {
    /**
     * A plain string, so any lookup using an equal string matches it.
     */
    @JvmField
    val traverseKey: Any = "androidx.compose.foundation.FocusedBoundsObserverNode.TraverseKey"
}
