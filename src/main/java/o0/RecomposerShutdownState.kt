/*
 * Holds a lock object, a nullable close cause, and a state flow that starts at null.
 */
package o0

import kotlinx.coroutines.flow.MutableStateFlow

/** The fields of Compose runtime's Recomposer that its shutdown reads: lock ([stateLock]), close cause ([closeCause]), state ([state]). */
class RecomposerShutdownState {
    /**
     * A dedicated object to synchronize on; it is never reassigned.
     */
    @JvmField
    val stateLock = Any()

    @JvmField
    var closeCause: Throwable? = null

    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)
}
