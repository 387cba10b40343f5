/*
 * Runs one of three suspend actions chosen by kind, reading its arguments from three untyped
 * slots. Kind 0 completes the transitions of dialog entries that have left both the navigator's
 * back stack and the local list. Kind 1 writes a manifest string to a content URI, and any other
 * kind advances a pair of animation states.
 */
package app.flow

import android.net.Uri


import java.io.FileWriter

import app.dialog2.TransitionPhase
import app.manifest.ManifestViewModel
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope

class NavigationSuspendLambda(private val first: Any, private val second: Any, private val third: Any, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Arguments are stored as animation, onFinished, animationHideOld, which is the slot order the
     * last branch reads back.
     */
    constructor(onFinished: () -> Unit, animation: MutableState<MutableTransitionState<TransitionPhase>>, animationHideOld: MutableState<MutableTransitionState<TransitionPhase>>) : this(animation, onFinished, animationHideOld, 2)

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val backStack = (first as MutableState<*>).value as Set<NavBackStackEntry>
                val dialogNavigator = second as DialogNavigator
                val localEntries = third as SnapshotStateList<NavBackStackEntry>
                // Entries found neither in the navigator's state nor in the local list are popped.
                backStack.forEach { entry ->
                    if (!dialogNavigator.b().backStack.value.contains(entry) && !localEntries.contains(entry)) {
                        dialogNavigator.b().markTransitionComplete(entry)
                    }
                }
            }
            1 -> {
                val manifestViewModel = first as ManifestViewModel
                val contentUri = second as Uri
                val bookManifest = third as String
                // If openFileDescriptor returns null, nothing is written; otherwise use closes the
                // writer and then the descriptor.
                manifestViewModel.manifestWriter.context.contentResolver.openFileDescriptor(contentUri, "w")?.use {
                    FileWriter(it.fileDescriptor).use { fileWriter ->
                        fileWriter.write(bookManifest)
                    }
                }
            }
            else -> {
                val animationHideOld = third as MutableState<MutableTransitionState<TransitionPhase>>
                val animation = first as MutableState<MutableTransitionState<TransitionPhase>>
                val onFinished = second as () -> Unit
                // Only ordinals 0 and 2 act; any other state leaves both animations alone.
                when (animation.value.currentState.ordinal) {
                    // Both target states move to Display in the same call.
                    0 -> {
                        animation.value.targetState = TransitionPhase.Display
                        animationHideOld.value.targetState = TransitionPhase.Display
                    }
                    2 -> {
                        onFinished()
                        // Fresh MutableTransitionState objects at Intro replace the old ones, so
                        // readers of the two MutableStates see a new instance after onFinished.
                        animation.value = MutableTransitionState<TransitionPhase>(TransitionPhase.Intro)
                        animationHideOld.value = MutableTransitionState<TransitionPhase>(TransitionPhase.Intro)
                    }
                }
            }
        }
    }

}
