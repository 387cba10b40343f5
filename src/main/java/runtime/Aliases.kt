package runtime

/** Compose runtime's Composer. */
typealias UiComposer = androidx.compose.runtime.Composer
