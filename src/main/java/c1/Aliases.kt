package c1

/** Compose's SnapshotStateList. */
typealias t_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
