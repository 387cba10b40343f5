/*
 * Captures the current snapshot and takes nested ones from it.
 */
package snapshots

import androidx.compose.runtime.snapshots.Snapshot

/** The current snapshot, from which nested ones are taken. */
class Tracer private constructor(val snapshot: Snapshot) {
    /**
     * readObserver, when set, is called with each state read inside the nested snapshot.
     */
    fun nested(readObserver: ((Any) -> Unit)?): TraceSection = TraceSection(snapshot.takeNestedSnapshot(readObserver))

    companion object {
        // Captures whichever snapshot is current on the calling thread at this moment.
        fun current(): Tracer = Tracer(Snapshot.current)
    }
}
