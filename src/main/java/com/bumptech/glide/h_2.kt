/*
 * Static entry points that each take the caller's Composer or Continuation as a plain parameter
 * and pass it on to composeWith or suspending. The view-model factory lookup reads the owner's
 * factory when the owner offers one. collectAsState collects a StateFlow inside the given
 * composition.
 */
@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import eb.suspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.StateFlow
import runtime.composeWith
import sync.SyncRepository

/** R8-merged static helpers (not Glide's): Compose facades of the compiled code and library calls. */
object h_2 {
    /** The owner's own factory (what a Hilt factory wraps), or null for the default one. */
    @JvmStatic
    fun defaultViewModelProviderFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

    /** StateFlow.collectAsState(). */
    @JvmStatic
    fun collectAsState(flow: StateFlow<Any?>, composer: Composer): State<Any?> = composeWith(composer) { flow.collectAsState() }

    /**
     * The unchecked cast treats block, a function of one Continuation, as a no-argument suspend
     * lambda, which repository.runExclusive runs. completion goes to suspending, which produces
     * this method's Any? result.
     */
    @JvmStatic
    fun runExclusive(repository: SyncRepository, block: Function1<Continuation<Any>, Any>, completion: Continuation<Any>): Any? =
        suspending(completion) { repository.runExclusive(block as suspend () -> Any) }
}
