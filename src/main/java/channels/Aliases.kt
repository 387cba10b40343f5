package channels

typealias SubscriptionChannel = kotlinx.coroutines.channels.SendChannel<Unit>
