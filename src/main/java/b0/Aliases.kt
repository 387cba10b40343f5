package b0

/** Compose foundation's BringIntoViewSpec. */
typealias a_2 = androidx.compose.foundation.gestures.BringIntoViewSpec

/** ContentInViewNode.Request (a bring-into-view request). */
typealias e_2 = gestures.ViewRequest

/** Compose foundation's Orientation. */
typealias h1_2 = androidx.compose.foundation.gestures.Orientation
