/*
 * Runs PreferencesMapper with a collector that keeps the last emitted value and checks both
 * outputs: kind 0 builds the settings state and kind 1 builds the list query.
 */
package app.flows

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.preferencesOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Stored settings become the settings state and the list query, with their defaults. */
class PreferencesMapperTest {
    /**
     * runBlocking returns out only after emit completes, so the mapper must emit before it
     * returns.
     */
    private fun map(prefs: Preferences, kind: Int): Any? = runBlocking {
        var out: Any? = null
        PreferencesMapper(FlowCollector { out = it }, kind).emit(prefs)
        out
    }

    @Test
    fun unsetSettingsFollowTheSystemThemeAndShowAllAppsByName() {
        // With nothing stored, the theme is -1 and apps sort by name, ascending.
        assertEquals(
            PreferencesState("name", "ASC", true, false, true, false, false, -1),
            map(emptyPreferences(), 0),
        )
        assertEquals(PreferencesQuery(true, false, true, false, "name", "ASC"), map(emptyPreferences(), 1))
    }

    @Test
    fun storedThemeAndFiltersAreRead() {
        val prefs = preferencesOf(
            PreferenceKeys.theme to "2",
            PreferenceKeys.showSystemApps to false,
            PreferenceKeys.showNonExportedActivities to true,
            PreferenceKeys.sortOrder to "DESC",
        )
        // The stored theme string "2" is parsed to the Int 2, and unset keys such as sortBy keep
        // their defaults.
        assertEquals(PreferencesState("name", "DESC", false, false, true, false, true, 2), map(prefs, 0))
        assertEquals(PreferencesQuery(false, false, true, false, "name", "DESC"), map(prefs, 1))
    }
}
