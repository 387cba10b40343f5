/*
 * Adapts a bound function reference into a two-argument call whose action is picked by kind at
 * each invoke, while the reference metadata is handed to FunctionReferenceImpl. The focus branch
 * drives pinning, ancestor notification, semantics and interaction events for one node in a fixed
 * order.
 */
package app.core

import coroutines.CoroutineHelpers
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import lazylayout.PinHandle
import node.NodeUtils
import sync.SyncRepository
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.ui.focus.FocusState

/**
 * A function reference whose invoke dispatches on kind. Kind 0 handles a focus change of a
 * FocusableNode receiver. Every other kind passes a SyncRepository receiver and both arguments to
 * h_2.runExclusive.
 */
class SwitchStateFunction(
    arity: Int,
    receiver: Any?,
    receiverType: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    receiverType,
    name,
    signature,
    flags
),
    Function2<Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        // Only kinds other than 0 reach result; kind 0 returns Unit from inside the when.
        val result = when (kind) {
            0 -> {
                // Reacts to a focus change of the bound node
                val oldState = first as FocusState
                val newState = second as FocusState
                val node = receiver as FocusableNode
                if (!node.isAttached) return Unit
                val booleanValue = (newState as FocusState).hasFocus()
                // Detached nodes, and changes that keep hasFocus the same, are ignored, so
                // everything below runs only on a real gain or loss of focus.
                if (booleanValue == (oldState as FocusState).hasFocus()) return Unit
                node.onFocusChange?.invoke(booleanValue)
                val traverseKey = AppFilterViewModel.traverseKey
                if (booleanValue) {
                    // On gaining focus, launches SuspendLambdaTask kind 0 in the node's scope,
                    // which brings the node into view.
                    CoroutineHelpers.launch(node.coroutineScope(), null, SuspendLambdaTask(0, node), 3)
                    val ref = Ref.ObjectRef<PinHandle?>()
                    // NodeUpdate fills ref while reads are observed; the handle is pinned and kept
                    // on the node so that a later loss of focus can release it.
                    NodeUtils.observeReads(node, NodeUpdate(1, ref, node))
                    val pinHandle = ref.element
                    pinHandle?.pin()
                    node.pinHandle = pinHandle
                    val coordinates = node.coordinates
                    if (coordinates != null) {
                        // Ancestors hear of the gain only when coordinates exist and are attached
                        // and the node is still attached.
                        if (coordinates.attached() && node.isAttached) {
                            NodeUtils.notifyAncestors(node, traverseKey)
                        }
                    }
                } else {
                    // On losing focus the pin is released and cleared; ancestors are told whenever
                    // the node is attached, without checking coordinates.
                    node.pinHandle?.release()
                    node.pinHandle = null
                    if (node.isAttached) {
                        NodeUtils.notifyAncestors(node, traverseKey)
                    }
                }
                NodeUtils.invalidateSemantics(
                    node
                )
                val interactionSource = node.interactionSource
                if (interactionSource != null) {
                    if (booleanValue) {
                        // Any leftover Focus gets its Unfocus first, so the source never sees two
                        // Focus events without an Unfocus between them.
                        val focus = node.focusedInteraction
                        if (focus != null) {
                            node.emitWithFallback(
                                interactionSource,
                                FocusInteraction.Unfocus(
                                    focus
                                )
                            )
                            node.focusedInteraction = null
                        }
                        val newFocus = FocusInteraction.Focus()
                        node.emitWithFallback(
                            interactionSource,
                            newFocus
                        )
                        node.focusedInteraction = newFocus
                        return Unit
                    }
                    // On losing focus, the stored Focus is closed with a matching Unfocus and then
                    // forgotten.
                    val focus = node.focusedInteraction
                    if (focus != null) {
                        node.emitWithFallback(
                            interactionSource,
                            FocusInteraction.Unfocus(
                                focus
                            )
                        )
                        node.focusedInteraction = null
                    }
                    return Unit
                }
                return Unit
            }
            1 -> {
                // Kind 1 and every other nonzero kind make the same call; arguments of the wrong
                // type fail the casts.
                com.bumptech.glide.h_2.runExclusive(
                receiver as SyncRepository,
                first as Function1<Continuation<Any>, Any>,
                second as Continuation<Any>
                )
                }
            else -> {
                com.bumptech.glide.h_2.runExclusive(
                receiver as SyncRepository,
                first as Function1<Continuation<Any>, Any>,
                second as Continuation<Any>
            )
            }
        }
        return result
    }
}
