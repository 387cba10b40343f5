package o0

import kotlinx.coroutines.flow.MutableStateFlow

/** Compose runtime's Recomposer as its shutdown reads it: lock ([stateLock]), close cause ([closeCause]), state ([state]). */
class Recomposer {
    @JvmField
    val stateLock = Any()

    @JvmField
    var closeCause: Throwable? = null

    @JvmField
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)
}
