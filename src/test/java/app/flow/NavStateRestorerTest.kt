/*
 * Saves a navigation controller's state after one navigation and restores it into a new controller
 * through NavStateRestorer.
 */
package app.flow

import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen's controller comes back from its saved state with its back stack. */
@RunWith(RobolectricTestRunner::class)
class NavStateRestorerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The restored controller applies its saved back stack once a graph is set, so the graph is
     * set after restoring.
     */
    private fun NavHostController.setMainGraph() {
        graph = createGraph(startDestination = "main") {
            composable("main") {}
            composable("info") {}
        }
    }

    @Test
    fun restoresTheBackStackFromSavedState() {
        val first = nc.d_2.o(context).apply { setMainGraph(); navigate("info") }
        val restored = NavStateRestorer(context, 0)(first.saveState()) as NavHostController
        restored.setMainGraph()
        // drop(1) skips the graph's own entry, which heads the back stack ahead of the
        // destinations.
        assertEquals(listOf("main", "info"), restored.currentBackStack.value.drop(1).map { it.destination.route })
    }
}
