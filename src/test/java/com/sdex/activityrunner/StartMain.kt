/*
 * MainActivity is built under Robolectric with native graphics so View.draw renders real pixels.
 * The main looper and Compose layout are pumped for a fixed time, then every merged text is
 * printed and the decor view is written to a PNG. Nothing waits for a condition: 100 rounds give 5
 * s of looper time and about 2 s of real time, and whatever shows by then is what gets captured.
 */
package com.sdex.activityrunner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the launcher under Robolectric, prints the screen's text and saves
 * it as target/main-screen.png. Not a test (surefire runs it only when named: `-Dtest=StartMain`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMain {
    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun start() {
        // -Dtheme=dark starts it in the system's dark mode.
        if (System.getProperty("theme") == "dark") RuntimeEnvironment.setQualifiers("+night")
        // setup() runs create, start and resume before the view is read.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = controller.get().window.decorView
        // The first sync and the icons load in the background; the list shows once the cache has rows.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Layout is forced every round because no frames are drawn, so rows that arrive late
            // are still composed.
            rootOf(view)!!.measureAndLayoutForTest()
            Thread.sleep(20)
        }
        rootOf(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .forEach { println(it.text) }
        // Sized to the decor view as Robolectric laid it out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A relative path, resolved against the working directory; the target directory must
        // already exist for the stream to open.
        val file = File("target/main-screen.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
        controller.pause().stop().destroy()
        // Lets background work settle after the activity is destroyed.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }
}
