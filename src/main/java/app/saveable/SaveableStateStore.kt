package app.saveable

/** runtime-saveable's SaveableStateHolderImpl: the saved states by key, and the registry of each key in composition. */
class SaveableStateStore {
    val savedStates: MutableMap<Any?, Map<String, List<Any?>>> = mutableMapOf()
    val registries: MutableMap<Any?, StateRegistry> = mutableMapOf()
}
