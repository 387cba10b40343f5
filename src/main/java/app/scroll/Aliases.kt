package app.scroll

/** Compose foundation's ScrollableState. */
typealias ScrollTarget = androidx.compose.foundation.gestures.ScrollableState

/** Compose foundation's FlingBehavior. */
typealias FlingHandler = androidx.compose.foundation.gestures.FlingBehavior

/** Compose foundation's Orientation. */
typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation

/** Compose foundation's ScrollScope. */
typealias DeltaConsumer = androidx.compose.foundation.gestures.ScrollScope
