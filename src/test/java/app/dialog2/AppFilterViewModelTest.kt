/*
 * Sends three filter events to the view model and checks both its state and the stored preferences
 * afterwards.
 */
package app.dialog2

import android.os.Looper
import app.flows.PreferenceKeys
import app.flows.SortByInstallTime
import app.flows.SortDescending
import app.flows.ShowSystemApps
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppFilterViewModelTest {

    /** The filter sheet's events are saved in DataStore and come back as the sheet's state. */
    @Test
    fun sheetEventsAreSavedAndRead() {
        val preferences = PreferenceKeys(RuntimeEnvironment.getApplication())
        // The view model takes the preferences object directly, so the test can inspect the same
        // DataStore it writes to.
        val viewModel = AppFilterViewModel(preferences)

        viewModel.handleIntent(SortByInstallTime)
        viewModel.handleIntent(ShowSystemApps(false))
        viewModel.handleIntent(SortDescending)
        // Saving is asynchronous, so the loop drains the main looper and sleeps, up to 200 times
        // at 10 ms, until the DESC order from the last event shows.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value.sortOrder == "DESC") break
            Thread.sleep(10)
        }

        assertEquals("installTime", viewModel.state.value.sortBy)
        assertEquals("DESC", viewModel.state.value.sortOrder)
        assertEquals(false, viewModel.state.value.showSystemApps)
        // Reads the DataStore directly to show the values were stored and not only held in memory.
        val saved = runBlocking { preferences.dataStore.data.first() }
        assertEquals("installTime", saved[PreferenceKeys.sortBy])
        assertEquals("DESC", saved[PreferenceKeys.sortOrder])
    }
}
