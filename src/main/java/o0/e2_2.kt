package o0

import kotlinx.coroutines.flow.MutableStateFlow

/** Compose runtime's Recomposer as its shutdown reads it: lock ([c]), close cause ([e]), state ([u]). */
class e2_2 {
    @JvmField
    val c = Any()

    @JvmField
    var e: Throwable? = null

    @JvmField
    val u: MutableStateFlow<Any?> = MutableStateFlow(null)
}
