/*
 * One result class serves several disposable effects; dispose branches on kind and casts a and b
 * to what that kind's cleanup needs.
 */
package c

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.animation.core.Transition

/**
 * The onDispose results of several effects, by [kind]: 0 unregisters a back callback, 2 completes
 * the visible entries' transitions, 3 marks a key as composed again, 6 removes a transition's
 * animation.
 */
class OnDisposeResult(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun dispose() {
        // Other kinds do nothing on dispose.
        when (kind) {
            // remove() detaches the callback from the dispatcher it was added to.
            0 -> (b as e_2).b.remove()
            // Every entry in the state's current list is reported complete.
            2 -> (a as androidx.compose.runtime.State<List<androidx.navigation.NavBackStackEntry>>).value
                .forEach { (b as androidx.navigation.compose.ComposeNavigator).onTransitionComplete(it) }
            3 -> (a as h0.LazySaveableStateHolder).previouslyComposedKeys.add(b)
            6 -> (a as Transition<Any?>).removeAnimation(b as Transition<Any?>.TransitionAnimationState<*, *>)
        }
    }
}
