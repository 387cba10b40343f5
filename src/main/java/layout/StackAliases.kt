package layout

/** Compose foundation's BoxScope. */
typealias StackScope = androidx.compose.foundation.layout.BoxScope
