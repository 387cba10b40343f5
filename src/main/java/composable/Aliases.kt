package composable

/** Compose runtime's ComposableLambda (a composable function object with its key). */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
