/*
 * Holds the saved state per key and the live registries that DisposeAction kind 0 updates.
 */
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** runtime-saveable's SaveableStateHolderImpl: the saved states by key, and the registry of each key in composition. */
class SaveableStateStore {
    val savedStates: MutableMap<Any?, Map<String, List<Any?>>> = mutableMapOf()
    val registries: MutableMap<Any?, SaveableStateRegistry> = mutableMapOf()
}
