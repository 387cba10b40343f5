package b1

/**
 * runtime-saveable's SaveableStateHolderImpl as its Saver restores it: the saved states by key.
 */
class SaveableStateHolderImpl(@JvmField val savedStates: Map<Any?, Any?>)
