package b0

/** Compose foundation's BringIntoViewSpec. */
typealias a_2 = androidx.compose.foundation.gestures.BringIntoViewSpec
