/*
 * Exposes the list settings to the filter sheet as a StateFlow and turns each sheet event into a
 * write of one preference. Reads go through PreferenceKeys.mapped with kind 0. Writes are launched
 * in viewModelScope, so they are cancelled when the view model is cleared.
 */
package app.dialog2

import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flows.PreferenceKeys
import app.flows.PreferenceSaveLambda
import app.flows.PreferencesState
import app.flows.SortAscending
import app.flows.SortByInstallTime
import app.flows.SortByName
import app.flows.SortByUpdateTime
import app.flows.SortDescending
import app.flows.ShowDisabledApps
import app.flows.ShowNonExportedActivities
import app.flows.ShowSystemApps
import app.flows.SyncFlowLambda
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The filter sheet's state, the stored settings through PreferencesMapper kind 0 (unset, its
 * defaults), and the handler that saves the sheet's events through the app/flows writers.
 */
class AppFilterViewModel(private val preferences: PreferenceKeys) : ViewModel() {

    /**
     * Eagerly starts collecting as soon as the view model exists. The initial value maps empty
     * preferences, which gives the defaults; runBlocking computes it on the creating thread before
     * any stored value arrives.
     */
    val state: StateFlow<PreferencesState> = preferences.mapped<PreferencesState>(0)
        .stateIn(viewModelScope, SharingStarted.Eagerly, runBlocking { preferences.mapped<PreferencesState>(0, flowOf(emptyPreferences())).first() })

    fun handleIntent(intent: PreferencesIntent) {
        viewModelScope.launch {
            when (intent) {
                // Sort-field events pass kind 1 with the field's name, and direction events pass
                // kind 2 with ASC or DESC; the show toggles use SyncFlowLambda kinds 0, 1 and 3
                // with the event's flag.
                SortByName -> PreferenceSaveLambda(preferences, "name", 1)(this)
                SortByUpdateTime -> PreferenceSaveLambda(preferences, "updateTime", 1)(this)
                SortByInstallTime -> PreferenceSaveLambda(preferences, "installTime", 1)(this)
                SortAscending -> PreferenceSaveLambda(preferences, "ASC", 2)(this)
                SortDescending -> PreferenceSaveLambda(preferences, "DESC", 2)(this)
                is ShowNonExportedActivities -> SyncFlowLambda(preferences, intent.show, 0)(this)
                is ShowSystemApps -> SyncFlowLambda(preferences, intent.show, 1)(this)
                is ShowDisabledApps -> SyncFlowLambda(preferences, intent.show, 3)(this)
            }
        }
    }
}
