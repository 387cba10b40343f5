/*
 * Keeps a lazy list's scroll state inside a host object that the worker holds.
 */
package work

import androidx.compose.foundation.lazy.LazyListState

/** The holder of the list state that TaskLaunchLambda scrolls (`scrollHost.b`). */
class SyncWorker(@JvmField val scrollHost: ScrollHost) {
    class ScrollHost(@JvmField val b: LazyListState)
}
