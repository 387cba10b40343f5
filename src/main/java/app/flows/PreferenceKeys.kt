package app.flows

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private val Context.preferencesStore by preferencesDataStore(name = "preferences")

/**
 * The app's preferences repository over DataStore. So far it holds what the settings text
 * dialog uses: the scope that saves run in, and the save of the text value.
 */
class PreferenceKeys(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.preferencesStore

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun saveValue(value: String) {
        dataStore.edit { it[textValue] = value }
    }

    companion object {
        val textValue = stringPreferencesKey("text_value")

        // The list's filter and sort settings (PreferencesState), written by the filter sheet.
        val sortBy = stringPreferencesKey("sort_by")
        val sortOrder = stringPreferencesKey("sort_order")
        val showSystemApps = booleanPreferencesKey("show_system_apps")
        val showSystemAppIndicator = booleanPreferencesKey("show_system_app_indicator")
        val showDisabledApps = booleanPreferencesKey("show_disabled_apps")
        val showDisabledAppIndicator = booleanPreferencesKey("show_disabled_app_indicator")
        val showNonExportedActivities = booleanPreferencesKey("show_non_exported_activities")
        /** The night mode, an int stored as text (PendingStateLambda variant 3 writes it). */
        val theme = stringPreferencesKey("theme")

        // The values that sync stores (PendingStateLambda variants 1 to 3).
        val primaryKey get() = textValue
        val firstCountKey = intPreferencesKey("boot_count")
        val secondCountKey = intPreferencesKey("package_sequence")
        val countTextKey get() = theme
    }
}
