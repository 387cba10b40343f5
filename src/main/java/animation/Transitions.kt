package animation

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.rememberTransition
import androidx.compose.runtime.Composer
import app.dialog2.TransitionPhase
import runtime.composeWith

/** rememberTransition in compiled form. */
object Transitions {
    fun rememberTransition(state: TransitionState, label: String, composer: Composer, changed: Int): Transition<TransitionPhase> =
        composeWith(composer) { rememberTransition(state, label) }
}
