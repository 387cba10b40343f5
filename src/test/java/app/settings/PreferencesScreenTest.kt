/*
 * Drives PreferencesScreen on a Robolectric activity with a real AppFilterViewModel and DataStore;
 * the screen shows its sheet in a dialog. Semantics nodes are found by searching the dialog's
 * window for the view that implements ViewRootForTest, because the sheet is not in the activity's
 * own view tree. One test taps a sort field and waits for the view model state, the stored sortBy
 * and exactly one onConfigChanged call. The other hides the sheet and expects exactly one
 * onDismissRequest once its animations end.
 */
package app.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.dialog2.AppFilterViewModel
import app.flows.PreferenceKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PreferencesScreenTest {

    /**
     * Pumps the main looper up to 200 times with 10 ms of real sleep between passes, so
     * DataStore's background write can finish and post back. Returns as soon as done holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Searches depth first: returns the view itself if it is a root, otherwise the first root
     * found among its children, or null.
     */
    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Joins every text piece of a node into one string, giving "" when it has none.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** A tap on a sort field in the filter sheet saves the new sort in DataStore. */
    @Test
    fun sortFieldTapSavesSort() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val preferences = PreferenceKeys(activity)
        val viewModel = AppFilterViewModel(preferences)
        var changes = 0
        activity.setContentView(ComposeView(activity).apply {
            setContent { PreferencesScreen(viewModel = viewModel, visible = true, onConfigChanged = { changes++ }, onDismissRequest = {}) }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is the one the sheet opened, and its decor view holds the Compose
        // root.
        val root = rootOf(ShadowDialog.getLatestDialog().window!!.decorView)!!
        val node = nodes(root).first { it.text() == "Update time" }
        // Tapping the "Update time" label maps to the stored value "updateTime", as the next
        // checks assert.
        node.config[SemanticsActions.OnClick].action!!.invoke()

        idleUntil { viewModel.state.value.sortBy == "updateTime" }
        assertEquals("updateTime", viewModel.state.value.sortBy)
        assertEquals("updateTime", runBlocking { preferences.dataStore.data.first()[PreferenceKeys.sortBy] })
        assertEquals(1, changes)
        // Runs out the remaining animations so nothing is left scheduled on the main looper for
        // the next test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    /** Hiding the sheet dismisses it once its fade and its later-ending scale have both run out. */
    @Test
    fun hiddenSheetIsDismissedAfterItsAnimations() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = AppFilterViewModel(PreferenceKeys(activity))
        var visible by mutableStateOf(true)
        var dismissed = 0
        activity.setContentView(ComposeView(activity).apply {
            setContent { PreferencesScreen(viewModel = viewModel, visible = visible, onConfigChanged = {}, onDismissRequest = { dismissed++ }) }
        })
        // One second of looper time lets the sheet's enter animation finish before it is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        visible = false
        // Twenty steps of 50 ms give one second for the fade and the longer scale to end. Exactly
        // 1 dismissal means the request fires once, not once per animation.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        assertEquals(1, dismissed)
    }
}
