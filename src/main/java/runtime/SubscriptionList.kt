package runtime

import channels.SubscriptionChannel

/** A manager that serves several channels, one [Subscription] per state read for a channel. */
class SubscriptionList : SnapshotFlowManager() {
    val subscriptions: MutableList<Subscription> = ArrayList()
    private var active = false

    override fun k(channel: SubscriptionChannel): (Any) -> Unit = { state ->
        if (active) subscriptions.add(Subscription(state, channel))
    }

    override fun b(channel: SubscriptionChannel) {
    }

    override fun d() {
    }

    fun activate() {
        active = true
    }
}
