/*
 * Seeds a MutableStateFlow with the initial parameters; because FilterState is immutable, each
 * edit replaces the whole value.
 */
package y9

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the launch parameters being edited. It lives in the activity's store, so the activity and
 * its dialogs share one instance.
 */
class FilterViewModel(initial: FilterState) : ViewModel() {
    val state = MutableStateFlow(initial)
}
