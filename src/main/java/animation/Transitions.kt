/*
 * Calls Compose's rememberTransition for a TransitionPhase state from a caller that holds its own
 * Composer, so the Transition is remembered across recompositions.
 */
package animation

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.rememberTransition
import androidx.compose.runtime.Composer
import app.dialog2.TransitionPhase
import runtime.composeWith
import androidx.compose.animation.core.MutableTransitionState

/** rememberTransition in compiled form. */
object Transitions {
    fun rememberTransition(state: MutableTransitionState<TransitionPhase>, label: String, composer: Composer, changed: Int): Transition<TransitionPhase> =
        composeWith(composer) { rememberTransition(state, label) }
}
