package layout

/** Compose foundation's PaddingValues. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
