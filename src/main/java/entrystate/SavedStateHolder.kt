package entrystate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** NavBackStackEntry's SavedStateViewModel: the entry's [handle]. */
class SavedStateHolder(@JvmField val handle: SavedStateHandle) : ViewModel()
