/*
 * Gives three different effect cleanups one DisposableEffectResult class. kind picks the cleanup,
 * and the three untyped slots hold that cleanup's objects, so a slot of the wrong type throws
 * ClassCastException on dispose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.saveable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * The onDispose of an effect, chosen by kind. 0: a saveable key leaves composition, its registry's
 * state is kept and the registry dropped. 1: a dialog entry's transition completes and it leaves
 * the list of shown dialogs. 3: a lifecycle start effect removes its observer and runs its stop.
 */
class DisposeAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    DisposableEffectResult {

    override fun dispose() {
        // Kinds other than 0 and 1, such as 2 or 3, take the lifecycle branch, which removes the
        // observer before it runs the stop effect.
        when (kind) {
            0 -> {
                val store = first as SaveableStateStore
                val saved = (third as SaveableStateRegistry).performSave()
                // An empty save drops any entry for the key, so a key with nothing to restore
                // leaves no map behind; otherwise the new state replaces the old one.
                if (saved.isEmpty()) store.savedStates.remove(second) else store.savedStates[second] = saved
                // The state is saved before the registry is dropped, so the key keeps its saved
                // state and has no live registry until it re-enters composition.
                store.registries.remove(second)
            }
            1 -> {
                val entry = second as NavBackStackEntry
                (first as Navigator<*>).state.markTransitionComplete(entry)
                (third as SnapshotStateList<*>).remove(entry)
            }
            else -> {
                (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleEventObserver)
                ((third as Ref.ObjectRef<*>).element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
            }
        }
    }
}
