/*
 * Renders ThemedSurface inside a ComposeView under Robolectric and reads back the colour of one
 * button's laid-out text. With a changed value of 0, the system night mode overrides the dark flag
 * passed in. The same call therefore shows the light primary by day and the dark primary once
 * night qualifiers are set.
 */
package app.dialog2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** ThemedSurface themes the main screen (ViewModelScreen) light or dark. */
@RunWith(RobolectricTestRunner::class)
class ThemedSurfaceTest {

    /** The colour of the main screen's "App info" button text (the scheme's primary) under ThemedSurface. */
    private fun buttonTextColor(dark: Boolean, changed: Int): Color {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { ThemedSurface(dark, currentComposer, changed) } }
        activity.setContentView(view)
        // Five idle steps of 500 ms let composition and layout finish before semantics are read.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        // mergingEnabled = false keeps each text as its own node, so the match finds the node that
        // carries the text.
        val node = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "App info" }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's current layout, and single() requires exactly
        // one result.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts.single().layoutInput.style.color
    }

    @Test
    fun theSystemNightModePicksTheScheme() {
        // Changed 0: ThemedSurface resolves its dark default from the configuration's night bits.
        assertEquals(lightColorScheme().primary, buttonTextColor(dark = true, changed = 0))
        // The qualifier stays set for the rest of this test, so the second render runs in night
        // mode.
        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(darkColorScheme().primary, buttonTextColor(dark = false, changed = 0))
    }
}
