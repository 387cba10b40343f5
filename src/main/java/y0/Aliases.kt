package y0

/** Compose runtime's CompositionLocalMap. */
typealias t_2 = androidx.compose.runtime.CompositionLocalMap
