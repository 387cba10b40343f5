package app.channels

/** kotlinx.coroutines' Channel, as the drag loop and the actor's queue hold it. */
typealias EventChannel = kotlinx.coroutines.channels.Channel<Any?>
