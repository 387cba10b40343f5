/*
 * Exercises the settings lambdas directly against the DataStore that PreferenceKeys exposes. The
 * write test applies FlagSetLambda, StringSetLambda and PreferenceSaveLambda, then reads one
 * snapshot of the preferences. The reader test calls SettingReader with a number that selects
 * which setting it reads or updates. Every test starts from an emptied store.
 */
package app.flows

import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings switches and values go through the app's DataStore and read back. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val keys = PreferenceKeys(RuntimeEnvironment.getApplication())

    /** The store outlives one test in this JVM (DataStore keeps one instance per file). */
    @Before
    fun clearStore() = runBlocking<Unit> { keys.dataStore.edit { it.clear() } }

    @Test
    fun switchesAndTextValuesRoundTrip() = runBlocking {
        // The second argument picks the key. Index 9 is written true and then false, so the last
        // write wins, while index 2 keeps its true.
        keys.dataStore.edit(FlagSetLambda(true, 2))
        keys.dataStore.edit(FlagSetLambda(true, 9))
        keys.dataStore.edit(FlagSetLambda(false, 9))
        keys.dataStore.edit(StringSetLambda("by name", 1))
        PreferenceSaveLambda(keys, "descending", 5)(this)

        val prefs = keys.dataStore.data.first()
        assertEquals(true, prefs[PreferenceKeys.FLAG_3])
        assertEquals(false, prefs[PreferenceKeys.comparableKey])
        assertEquals("by name", prefs[PreferenceKeys.TEXT_2])
        assertEquals("descending", prefs[PreferenceKeys.TEXT_3])
    }

    @Test
    fun readerGivesDefaultsAndStoresCounterAndMark() = runBlocking {
        // On an empty store these cases give their defaults: true for 4, -1 for 7 and null for 12.
        assertEquals(true, SettingReader(4, keys)(this))
        assertEquals(-1, SettingReader(7, keys)(this))
        assertNull(SettingReader(12, keys)(this))

        val before = SettingReader(0, keys)(this) as Int
        // Each call with 9 adds one to the counter that case 0 reads, so two calls raise it by 2.
        SettingReader(9, keys)(this)
        SettingReader(9, keys)(this)
        assertEquals(before + 2, SettingReader(0, keys)(this))

        // Case 2 sets the mark that case 1 then reads as true.
        SettingReader(2, keys)(this)
        assertEquals(true, SettingReader(1, keys)(this))
    }

    @Test
    fun taskLaunchLambdaStoresACountAndTheThemeAsText() = runBlocking {
        // The last argument selects the case. Case 0 stores 3 as an Int under firstCountKey, and
        // case 2 stores 2 as the string "2" under countTextKey.
        TaskLaunchLambda(keys, 3, 0)(this)
        TaskLaunchLambda(keys, 2, 2)(this)

        val prefs = keys.dataStore.data.first()
        assertEquals(3, prefs[PreferenceKeys.firstCountKey])
        assertEquals("2", prefs[PreferenceKeys.countTextKey])
    }
}
