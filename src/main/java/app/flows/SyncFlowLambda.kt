/*
 * Runs one of two kinds of suspended work, chosen by a case index fixed at construction: a
 * DataStore edit that writes a boolean flag through FlagSetLambda, or a sync decision for a
 * SyncManager. The sync path compares the stored boot count and then asks the package manager for
 * changed packages since the stored sequence. It logs the result and returns early when no reason
 * is found. Otherwise it raises the manager's isSyncing flag, runs detector.sync(), and then
 * clears the flag.
 */
package app.flows

import android.content.pm.PackageManager
import android.provider.Settings
import dao.NodeDao
import kotlinx.coroutines.runBlocking
import logging.Logger
import androidx.room.util.performBlocking
import androidx.datastore.preferences.core.edit
import queries.QueryLambda
import sync.SyncManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Cases 0-5 store [enabled] through [FlagSetLambda] with the same case index;
 * case 6 runs a sync for a [SyncManager].
 */
class SyncFlowLambda private constructor(
    val caseIndex: Int,
    val owner: Any?,
    val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Callers must pass an index from 0 to 5 here; any other index reaches the SyncManager branch,
     * where the cast of this NodeUpdate throws.
     */
    constructor(nodeUpdate: NodeUpdate, enabled: Boolean, caseIndex: Int) : this(caseIndex, nodeUpdate, enabled)

    /**
     * Index 6 is fixed so that this object always takes the sync branch; enabled is unused there.
     */
    constructor(syncManager: SyncManager) : this(6, syncManager, false)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // DataStore.edit applies the write as one atomic read-modify-write, so caseIndex 2
            // with enabled true stores true under FLAG_3, and 5 falls to comparableKey.
            0 -> (owner as NodeUpdate).dataStore.edit(FlagSetLambda(enabled, 0))
            1 -> (owner as NodeUpdate).dataStore.edit(FlagSetLambda(enabled, 1))
            2 -> (owner as NodeUpdate).dataStore.edit(FlagSetLambda(enabled, 2))
            3 -> (owner as NodeUpdate).dataStore.edit(FlagSetLambda(enabled, 3))
            4 -> (owner as NodeUpdate).dataStore.edit(FlagSetLambda(enabled, 4))
            5 -> (owner as NodeUpdate).dataStore.edit(FlagSetLambda(enabled, 5))
            else -> {
                val manager = owner as SyncManager
                val isSyncing = manager.isSyncing
                val detector = manager.changeDetector
                // Sync only when a reason is found: quick sync unsupported, a reboot, or changed packages.
                val reason: String?
                if (detector.supportsChangedPackages) {
                    val storage = detector.preferences
                    val storedSequenceNumber = storage.packageSequence
                    var changeReason: String? = null
                    // runBlocking blocks the current thread until StoredValueLambda returns, even
                    // though invoke is itself suspending.
                    val storedBootCount =
                        (runBlocking(EmptyCoroutineContext, StoredValueLambda(storage, null, 7)) as Number).toInt()
                    // A missing setting reads as 0, so it differs from any non-zero stored count.
                    val bootCount = Settings.Global.getInt(detector.context.contentResolver, "boot_count", 0)
                    // Stored 41 and current 42 gives "Boot count changed: 41 -> 42", and the
                    // package query is skipped.
                    if (bootCount != storedBootCount) {
                        changeReason = "Boot count changed: $storedBootCount -> $bootCount"
                    } else {
                        // getChangedPackages returns null when nothing changed since the stored
                        // sequence, which leaves changeReason null and ends invoke at the early
                        // return.
                        val changedPackages = (detector.packageInfoProvider.target as PackageManager)
                            .getChangedPackages(storedSequenceNumber)
                        if (changedPackages != null) {
                            val sequenceNumber = changedPackages.sequenceNumber
                            val packageNames = changedPackages.packageNames
                            val changed = packageNames.joinToString()
                            changeReason = "Sequence number changed: $storedSequenceNumber -> $sequenceNumber, " +
                                "\nChanged packages: $changed"
                        }
                    }
                    reason = changeReason
                } else {
                    reason = "Quick sync is not supported"
                }
                Logger.log("Sync reason: $reason")
                if (reason == null) {
                    return
                }
                val db = (manager.nodeRepository.wrapped as NodeDao).db
                // Runs query 15 synchronously on the node database, and the result is read as a
                // row count.
                val count = performBlocking(db, true, false, QueryLambda(15)) as Number
                // isSyncing is set to true only when the query counts more than zero rows;
                // the sync runs either way.
                if (count.toInt() > 0) {
                    // The retry loop sets the flag to true whatever its previous value was.
                    do {
                        val current = isSyncing.value
                    } while (!isSyncing.compareAndSet(current, true))
                }
                detector.sync()
                // The flag is cleared after the sync, whether or not it was raised above.
                do {
                    val current = isSyncing.value
                } while (!isSyncing.compareAndSet(current, false))
            }
        }
    }
}
