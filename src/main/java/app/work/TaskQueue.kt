/*
 * Unlimited capacity: sends never suspend and messages are received in send order.
 */
package app.work

import kotlinx.coroutines.channels.Channel

/** DataStore's SimpleActor: the queue of messages its consumer takes in order. */
class TaskQueue {
    val channel: Channel<Any?> = Channel(Channel.UNLIMITED)
}
