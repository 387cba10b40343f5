package gb

import eb.suspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

/** A real kotlinx.coroutines Channel (unlimited) as the copies call it: [i] receives. */
class e_2(private val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : Channel<Any?> by channel {
    fun i(completion: Continuation<*>): Any? = suspending(completion) { receive() }
}
