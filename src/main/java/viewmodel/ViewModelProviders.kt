/*
 * Builds a ViewModelProvider from an owner and a factory, taken factory first, with the owner's
 * default creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** lifecycle's ViewModelProvider.create(owner, factory) (the `$default` mask leaves the extras out). */
object ViewModelProviders {
    @JvmStatic
    fun create(factory: ViewModelProvider.Factory, owner: ViewModelStoreOwner, mask: Int): ViewModelProvider =
        ViewModelProvider.create(owner, factory)
}
