package viewmodelcompose

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import runtime.composeWith

/** LocalViewModelStoreOwner. */
object LocalOwners {
    /** LocalViewModelStoreOwner.current: the composition's owner, or the view tree's. */
    fun current(composer: Composer): ViewModelStoreOwner? = composeWith(composer) { LocalViewModelStoreOwner.current }
}
