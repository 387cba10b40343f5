/*
 * Reads a NavBackStackEntry's lifecycle, default view-model factory and store owner through
 * EntryState. Each read of state makes a new wrapper.
 */
package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/** A captured action. */
typealias PendingAction = () -> Any?

/** The entry's state, as its savedStateHandle lazy reads it (NavBackStackEntryImpl). */
val NavBackStackEntry.state: EntryState
    get() = EntryState(this)

/** [entry]'s attachment, lifecycle, default factory and view-model store owner. */
class EntryState(private val entry: NavBackStackEntry) {
    // True once the lifecycle has left INITIALIZED, so a DESTROYED entry also reads as attached.
    val attached: Boolean get() = entry.lifecycle.currentState != Lifecycle.State.INITIALIZED

    val lifecycle: Lifecycle get() = entry.lifecycle

    // Read on every access, not stored.
    val defaultFactory: ViewModelProvider.Factory get() = entry.defaultViewModelProviderFactory

    // Already initialized: it holds the entry itself, which serves as its own store owner.
    val storeOwner: Lazy<ViewModelStoreOwner> = lazyOf(entry)
}
