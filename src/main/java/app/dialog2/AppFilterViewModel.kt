package app.dialog2

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flows.PreferenceKeys
import app.flows.PreferencesState
import app.flows.SortAscending
import app.flows.SortByInstallTime
import app.flows.SortByName
import app.flows.SortByUpdateTime
import app.flows.SortDescending
import app.flows.ShowDisabledApps
import app.flows.ShowNonExportedActivities
import app.flows.ShowSystemApps
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The filter sheet's state, read from the DataStore preferences with the defaults of
 * PreferencesMapper kind 0, and the handler that saves the sheet's events there.
 */
class AppFilterViewModel(private val preferences: PreferenceKeys) : ViewModel() {

    val state: StateFlow<PreferencesState> = preferences.dataStore.data.map {
        PreferencesState(
            sortBy = it[PreferenceKeys.sortBy] ?: "name",
            sortOrder = it[PreferenceKeys.sortOrder] ?: "ASC",
            showSystemApps = it[PreferenceKeys.showSystemApps] ?: true,
            showSystemAppIndicator = it[PreferenceKeys.showSystemAppIndicator] ?: false,
            showDisabledApps = it[PreferenceKeys.showDisabledApps] ?: true,
            showDisabledAppIndicator = it[PreferenceKeys.showDisabledAppIndicator] ?: false,
            showNonExportedActivities = it[PreferenceKeys.showNonExportedActivities] ?: false,
            theme = it[PreferenceKeys.theme]?.toInt() ?: -1,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PreferencesState("name", "ASC", true, false, true, false, false, -1))

    fun handleIntent(intent: PreferencesIntent) {
        viewModelScope.launch {
            preferences.dataStore.edit {
                when (intent) {
                    SortByName -> it[PreferenceKeys.sortBy] = "name"
                    SortByUpdateTime -> it[PreferenceKeys.sortBy] = "updateTime"
                    SortByInstallTime -> it[PreferenceKeys.sortBy] = "installTime"
                    SortAscending -> it[PreferenceKeys.sortOrder] = "ASC"
                    SortDescending -> it[PreferenceKeys.sortOrder] = "DESC"
                    is ShowSystemApps -> it[PreferenceKeys.showSystemApps] = intent.show
                    is ShowDisabledApps -> it[PreferenceKeys.showDisabledApps] = intent.show
                    is ShowNonExportedActivities -> it[PreferenceKeys.showNonExportedActivities] = intent.show
                }
            }
        }
    }
}
