package app.channels

import kotlinx.coroutines.channels.ChannelResult

/** ChannelResult accessors. */
object ChannelOutcome {
    /** The element received, or null when the channel was empty or closed. */
    fun valueOrNull(result: ChannelResult<*>): Any? = result.getOrNull()
}
