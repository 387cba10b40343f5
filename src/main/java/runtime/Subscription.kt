package runtime

import channels.SubscriptionChannel

/** A state read by a snapshot flow, and the channel its changes go to. */
class Subscription(val state: Any?, val channel: SubscriptionChannel)
