package composables

/** Compose runtime's ComposableLambda, a composable lambda held in the slot table. */
typealias ContentLambda = androidx.compose.runtime.internal.ComposableLambda
