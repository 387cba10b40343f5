package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.flow.StateFlow
import runtime.composeWith

/** Compose facades of the compiled code: view-model factories and state collection. */
object h_2 {
    /** The owner's own factory (what a Hilt factory wraps), or null for the default one. */
    @JvmStatic
    fun n(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

    /** StateFlow.collectAsState(). */
    @JvmStatic
    fun l(flow: StateFlow<Any?>, composer: Composer): State<Any?> = composeWith(composer) { flow.collectAsState() }
}
