/*
 * Defines the hooks a snapshot flow calls around each run, which subclasses fill in.
 */
package runtime

import kotlinx.coroutines.channels.SendChannel


/**
 * Tracks the states a snapshot flow's block reads so that a change can be sent to the flow's
 * channel: [k] gives the read observer for a channel, [b] starts and [d] ends one run.
 */
abstract class SnapshotFlowManager {
    /**
     * The returned function is called with each state object the run reads.
     */
    abstract fun k(channel: SendChannel<Unit>): (Any) -> Unit

    abstract fun b(channel: SendChannel<Unit>)

    abstract fun d()
}
