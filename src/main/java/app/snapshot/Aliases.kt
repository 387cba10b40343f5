package app.snapshot

/** Compose runtime's SnapshotStateList. */
typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
