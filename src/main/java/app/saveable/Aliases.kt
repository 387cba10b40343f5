package app.saveable

/** Compose runtime-saveable's SaveableStateRegistry. */
typealias StateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry

/** A channel's onUndeliveredElement: the element and the cause it was not delivered. */
typealias ElementCallback = (Any?, Throwable?) -> Unit
