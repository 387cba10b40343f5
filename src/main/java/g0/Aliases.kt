package g0

/** Compose foundation's LazyListScope. */
typealias i_2 = androidx.compose.foundation.lazy.LazyListScope
