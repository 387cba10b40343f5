package runtime

import channels.SubscriptionChannel
import scatter.ObjectSet

/** A manager that serves one channel: the states read for it are [entry] or [entries]. */
class ManagedRegistry : SnapshotFlowManager() {
    var channel: SubscriptionChannel? = null
    var entry: Any? = null
    var entries: ObjectSet? = null

    override fun k(channel: SubscriptionChannel): (Any) -> Unit = { state ->
        if (entry == null) entry = state
    }

    override fun b(channel: SubscriptionChannel) {
        this.channel = channel
    }

    override fun d() {
    }

    fun release() {
        channel = null
        entry = null
        entries = null
    }
}
