/*
 * Tracks a single channel and the first state read for it, and clears both on release.
 */
package runtime

import scatter.ObjectSet
import kotlinx.coroutines.channels.SendChannel

/** A manager that serves one channel: the states read for it are [entry] or [entries]. */
class ManagedRegistry : SnapshotFlowManager() {
    var channel: SendChannel<Unit>? = null
    var entry: Any? = null
    var entries: ObjectSet? = null

    /**
     * Keeps only the first state read; later reads are dropped because entry is already set.
     */
    override fun k(channel: SendChannel<Unit>): (Any) -> Unit = { state ->
        if (entry == null) entry = state
    }

    override fun b(channel: SendChannel<Unit>) {
        this.channel = channel
    }

    override fun d() {
    }

    /**
     * Nulls all three fields so the channel and the states are no longer referenced.
     */
    fun release() {
        channel = null
        entry = null
        entries = null
    }
}
