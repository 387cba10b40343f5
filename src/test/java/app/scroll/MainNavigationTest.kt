/*
 * Renders ActionLambda cases in a ComposeView on a Robolectric activity and drives them through
 * the semantics tree, reading visible text and invoking click actions directly. Time is advanced
 * by idling the main looper, which also drives Compose's frames. settle runs a fixed 2.5 seconds
 * of looper time, while settleUntil stops once its condition holds or after 10 seconds. One test
 * walks the Main to Info graph and back; the other checks a list with a header and rows.
 */
package app.scroll

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.destinations.MainDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {

    // Each test ends settled: a frame still scheduled when a test ends keeps Compose's frame clock
    // (bound to the main thread) from running frames in the next test.
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    private fun settleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
        }
    }

    /**
     * Merged nodes carry the text of their descendants; the lists are flattened into plain strings
     * in tree order.
     */
    private fun texts(view: ComposeView): List<String> =
        nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * After setContent, the ComposeView's first child is the view that implements ViewRootForTest
     * and owns the semantics tree.
     */
    private fun nodes(view: ComposeView): List<SemanticsNode> =
        (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /** The NavHost graph of ActionLambda case 7 starts at Main, goes to Info and back. */
    @Test
    fun mainGoesToInfoAndBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        val view = ComposeView(activity).apply {
            setContent {
                navController = rememberNavController()
                NavHost(navController, MainDestination) {
                    ActionLambda(navController, mutableStateOf<Any?>(-1), activity, 7).invoke(this)
                }
            }
        }
        activity.setContentView(view)
        settle()
        assertTrue(texts(view).toString(), "App info" in texts(view))

        // Invokes the node's OnClick action directly instead of dispatching touch events.
        nodes(view).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "App info" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Navigation animates, so the loop waits for Info's "Version" text instead of a fixed
        // time.
        settleUntil { texts(view).any { it.startsWith("Version") } }
        // As asserted here, the type-safe destination reports its class name as the route.
        assertEquals("app.destinations.InfoDestination", navController.currentDestination?.route)
        assertTrue(texts(view).toString(), "Version 1.0" in texts(view)) // the manifest's versionName

        // Back goes through the activity's dispatcher, where the NavHost handles it by popping
        // Info.
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil { "App info" in texts(view) }
        // Extra settling lets the pop transition run out before the final check.
        settle()
        assertTrue(texts(view).toString(), "App info" in texts(view))
    }

    /** The settings list of ActionLambda case 5: the header opens the sort sheet, a row is handed on. */
    @Test
    fun settingsListHeaderAndRows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Typed Any? so that case 5 can write true into it when the header is clicked.
        val expanded = mutableStateOf<Any?>(false)
        val picked = mutableListOf<Any?>()
        val view = ComposeView(activity).apply {
            setContent { LazyColumn { ActionLambda(listOf("One", "Two"), expanded, { it: Any? -> picked.add(it) }, 5).invoke(this) } }
        }
        activity.setContentView(view)
        settle()
        // The header's text comes first, then one row per list item in list order.
        assertEquals(listOf("Sort by", "One", "Two"), texts(view))

        fun click(text: String) = nodes(view).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The row click hands its item to the callback, and the header click sets expanded to
        // true.
        click("Two")
        click("Sort by")
        settle()
        assertEquals(listOf<Any?>("Two"), picked)
        assertEquals(true, expanded.value)
    }
}
