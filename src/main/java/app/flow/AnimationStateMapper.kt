/*
 * Builds the ContentTransform for each AnimatedContent change between navigation back stack
 * entries. While the outgoing entry is still among visibleEntries, the three supplied lambdas give
 * the enter, exit and size transforms. A per-entry float kept in sizes, keyed by entry id, becomes
 * the z-index of the incoming content, so stacked screens draw in navigation order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.animation.SizeTransform
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class AnimationStateMapper(private val sizes: MutableObjectFloatMap<String>, private val stateHolder: ComposeNavigator, private val enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?, private val exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?, private val overlayTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?, private val visibleEntries: State<List<NavBackStackEntry>>, private val isPop: MutableState<Boolean>) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    override operator fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = if (visibleEntries.value.contains(transition.initialState)) {
        val key = transition.initialState.id
        // Example: A to B forward reads 0 for A and stores 1 for B, B to C stores 2, and popping C
        // to B reads 2 and stores 1 back under B.
        var animationProgress = sizes.getOrPut(key) { 0f }
        if (transition.targetState.id != transition.initialState.id) {
            animationProgress = if (!stateHolder.isPop.value && !isPop.value) animationProgress + 1f else animationProgress - 1f
        }
        // The value is saved under the target's id, so the next transition starts from it.
        sizes[transition.targetState.id] = animationProgress
        ContentTransform(enterTransition(transition) as EnterTransition, exitTransition(transition) as ExitTransition, animationProgress, overlayTransition(transition) as SizeTransform)
    } else {
        // An outgoing entry that is no longer visible gets no animation and z-index 0.
        ContentTransform(EnterTransition.None, ExitTransition.None, 0F, SizeTransform())
    }
}
