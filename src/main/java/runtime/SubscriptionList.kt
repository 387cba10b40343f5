/*
 * Collects a Subscription for every state read, but only after activate has been called.
 */
package runtime

import kotlinx.coroutines.channels.SendChannel


/** A manager that serves several channels, one [Subscription] per state read for a channel. */
class SubscriptionList : SnapshotFlowManager() {
    /**
     * Duplicates are kept, so reading the same state twice adds two entries.
     */
    val subscriptions: MutableList<Subscription> = ArrayList()
    /**
     * Reads before activate are dropped, and nothing here turns it back off.
     */
    private var active = false

    override fun k(channel: SendChannel<Unit>): (Any) -> Unit = { state ->
        if (active) subscriptions.add(Subscription(state, channel))
    }

    override fun b(channel: SendChannel<Unit>) {
    }

    override fun d() {
    }

    fun activate() {
        active = true
    }
}
