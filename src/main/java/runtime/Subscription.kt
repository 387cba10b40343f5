package runtime

import kotlinx.coroutines.channels.SendChannel


/** A state read by a snapshot flow, and the channel its changes go to. */
class Subscription(val state: Any?, val channel: SendChannel<Unit>)
