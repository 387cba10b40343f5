package runtime

/** Compose runtime's Composer. */
typealias UiComposer = androidx.compose.runtime.Composer

/** Compose runtime's Composer, as the dialog composables name it. */
typealias Composer = androidx.compose.runtime.Composer

/** Compose runtime's MutableState, read untyped. */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>

/** Compose runtime's MutableIntState. */
typealias MutableIntState = androidx.compose.runtime.MutableIntState
