/*
 * Picks one of two supplied transition lambdas for an AnimatedContent change between back stack
 * entries and returns its result cast to the Compose transition type. The pop flag on the
 * ComposeNavigator and the shared isPop state are read on every call, so the choice follows their
 * values at the moment the transition is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator


class TransitionSelector(
    private val stateHolder: ComposeNavigator,
    private val forwardTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any,
    private val backTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any,
    private val isPop: MutableState<Boolean>,
    private val kind: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override operator fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // Any kind other than 0 takes the else branch.
        when (kind) {
            0 -> {
                // Kind 0 uses initialState and expects ExitTransition from the chosen lambda. Other kinds use targetState and
                // expect EnterTransition.
                val destination = transition.initialState.destination as ContentNode
                // backTransition is used only when both stateHolder.isPop and isPop are false.
                // Otherwise forwardTransition is used.
                return if (!stateHolder.isPop.value && !isPop.value) {
                    // Walks the destination hierarchy; nothing is taken from it.
                    for (ancestor in destination.hierarchy) {
                    }
                    // A lambda returning anything but an ExitTransition makes this cast throw
                    // ClassCastException.
                    backTransition(transition) as ExitTransition
                } else {
                    for (ancestor in destination.hierarchy) {
                    }
                    forwardTransition(transition) as ExitTransition
                }
            }
            else -> {
                // A target destination that is not a ContentNode throws ClassCastException here.
                val destination = transition.targetState.destination as ContentNode
                // As in kind 0, only the two flags decide; the destination has no effect on the
                // result.
                return if (!stateHolder.isPop.value && !isPop.value) {
                    for (ancestor in destination.hierarchy) {
                    }
                    backTransition(transition) as EnterTransition
                } else {
                    for (ancestor in destination.hierarchy) {
                    }
                    // Any result other than an EnterTransition fails this cast.
                    forwardTransition(transition) as EnterTransition
                }
            }
        }
    }
}
