package b1

/** Compose runtime-saveable's SaveableStateRegistry. */
typealias h_2 = androidx.compose.runtime.saveable.SaveableStateRegistry

/** Compose runtime-saveable's SaveableStateHolder. */
typealias c_2 = androidx.compose.runtime.saveable.SaveableStateHolder
