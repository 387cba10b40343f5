@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import runtime.composeWith
import kotlin.reflect.KClass

/** Compose facades of the compiled code: the dialog window and view models. */
object e_2 {
    /** Dialog(onDismissRequest, properties, content). */
    @JvmStatic
    fun dialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeWith(composer) { Dialog(onDismissRequest, properties, content as @Composable () -> Unit) }

    /** viewModel(modelClass, owner, factory, extras): the owner's view model of that class. */
    @JvmStatic
    fun viewModel(modelClass: KClass<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): ViewModel =
        composeWith(composer) { viewModel(modelClass, owner, null, factory, extras) }

    /** savedstate's keyOrValueNotFoundError, which the library keeps internal. */
    @JvmStatic
    fun keyOrValueNotFoundError(key: String): Nothing = throw IllegalArgumentException("No valid saved state was found for the key '$key'.")
}
