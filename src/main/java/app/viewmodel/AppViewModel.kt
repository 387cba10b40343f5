/*
 * Turns the stored theme preference into a StateFlow for the main screen.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.flows.PreferenceKeys
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The main screen's state: the theme setting (an AppCompatDelegate night mode, -1 = follow the system). */
class AppViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A missing key maps to -1; Eagerly starts collecting at once, and -1 is the value until
     * DataStore's first read arrives.
     */
    val uiState: StateFlow<Int> = PreferenceKeys(application).dataStore.data
        .map { it[PreferenceKeys.theme]?.toInt() ?: -1 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, -1)
}
