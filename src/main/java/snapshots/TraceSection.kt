/*
 * Runs code inside a nested snapshot: call enter, then restore with the snapshot enter returned,
 * then dispose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package snapshots

import androidx.compose.runtime.snapshots.Snapshot

/** A nested snapshot that a block runs in: [enter] makes it current, [restore] undoes that. */
class TraceSection(val snapshot: Snapshot) {
    /** Makes the snapshot current and returns the one it replaced. */
    fun enter(): Snapshot? = snapshot.makeCurrent()

    /**
     * Call this after restore; disposing while the snapshot is still current would leave a
     * disposed snapshot current.
     */
    fun dispose() {
        snapshot.dispose()
    }

    companion object {
        /** Makes [previous] current again, as [enter] found it. */
        fun restore(previous: Snapshot?) {
            Snapshot.restoreCurrent(previous)
        }
    }
}
