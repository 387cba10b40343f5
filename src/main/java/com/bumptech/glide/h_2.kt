@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

import eb.suspending
import kotlin.coroutines.Continuation
import sync.SyncRepository

/** R8-merged static helpers (not Glide's): [m] runs a block through a SyncRepository. */
object h_2 {
    @JvmStatic
    fun m(repository: SyncRepository, block: Function1<Continuation<Any>, Any>, completion: Continuation<Any>): Any? =
        suspending(completion) { repository.runExclusive(block as suspend () -> Any) }
}
