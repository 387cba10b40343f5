/*
 * Groups the synchronizer, the cache repository and a syncing flag for the app list's sync.
 */
package sync

import app.core2.TaggedWrapper
import app.sections.AppListSynchronizer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs the app list's sync: [changeDetector] decides and does the sync, [nodeRepository] is the
 * cache repository, and [isSyncing] is true while a sync of a non-empty cache runs.
 */
class SyncManager(val changeDetector: AppListSynchronizer, val nodeRepository: TaggedWrapper) {
    /**
     * Starts false; a MutableStateFlow ignores equal values, so collectors see only real changes.
     */
    val isSyncing = MutableStateFlow(false)
}
