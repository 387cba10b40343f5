/*
 * ManifestViewerActivity is run against the test app's own package and against a package that is
 * not installed. start joins the view model's job and then idles, so sourceData and the WebView
 * content are in place before any assertion; it needs job to be set once setup returns. The save
 * test answers the document picker with a file Uri and polls that file in real time. The find test
 * swaps in a WebView shadow that records find calls, so the search view's wiring can be watched
 * and its listener fed a made-up result.
 */
package com.sdex.activityrunner.manifest

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.Playmeow.official_app893.R
import com.yupo.browserfiplib.FiPSearchView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The manifest viewer loads a package's manifest through m_2 body 4, shows it, closes, saves it and finds in it. */
@RunWith(RobolectricTestRunner::class)
class ManifestViewerActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts the viewer for [packageName] and waits for its background load to reach the screen. */
    private fun start(packageName: String): ManifestViewerActivity {
        val intent = Intent(context, ManifestViewerActivity::class.java)
            .putExtra(ManifestViewerActivity.EXTRA_PACKAGE_NAME, packageName)
        val activity = Robolectric.buildActivity(ManifestViewerActivity::class.java, intent).setup().get()
        // Blocks the test thread until the load finishes; !! fails if no job was started.
        runBlocking { activity.viewModel.job!!.join() }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun ownPackageShowsItsPrettyPrintedManifest() {
        val activity = start(context.packageName)
        val source = activity.viewModel.sourceData.value!!
        val lines = source.lines()
        val application = lines.first { it.contains("<application") }
        // For example, if <application starts at column 4, this activity line must start at column
        // 6.
        val viewer = lines.first { it.contains("com.sdex.activityrunner.manifest.ManifestViewerActivity") }
        // one level deeper than its parent, two spaces a level
        assertEquals(application.indexOf('<') + 2, viewer.indexOf('<'))
        // The shadow keeps the arguments of the last loadDataWithBaseURL call.
        val shown = shadowOf(activity.binding.sourceView).lastLoadDataWithBaseURL.data
        // The page holds the HTML-escaped source, so the manifest's tags show as text; the first
        // argument prints the page on failure.
        assertTrue(shown, shown.contains(TextUtils.htmlEncode(source)))
    }

    @Test
    fun unknownPackageToastsAndCloses() {
        val activity = start("com.example.missing")
        // A failed load leaves sourceData null.
        assertNull(activity.viewModel.sourceData.value)
        assertEquals(activity.getString(R.string.error_failed_to_open_manifest), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeFinishes() {
        val activity = start(context.packageName)
        shadowOf(activity).clickMenuItem(R.id.action_close)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveWritesTheShownManifestToThePickedDocument() {
        val activity = start(context.packageName)
        shadowOf(activity).clickMenuItem(R.id.action_save)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("text/xml", picker.intent.type)

        // Created empty, so a length of 0 means not yet written; the loop below waits up to 5 s of
        // real time for content.
        val file = File(context.cacheDir, "saved.xml").apply { writeText("") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val deadline = System.currentTimeMillis() + 5000
        while (file.length() == 0L && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(activity.viewModel.sourceData.value, file.readText())
    }

    /** A WebView that records the finds it is asked for: Robolectric's own has no find. */
    @Implements(WebView::class)
    class FindingWebView : ShadowWebView() {
        /**
         * The last query passed to findAllAsync.
         */
        var find: String? = null
        var cleared = false
        /**
         * Captured from setFindListener, so the test can report results as the WebView would.
         */
        lateinit var listener: WebView.FindListener

        @Implementation
        fun findAllAsync(find: String) { this.find = find }

        @Implementation
        fun clearMatches() { cleared = true }

        @Implementation
        fun setFindListener(listener: WebView.FindListener) { this.listener = listener }
    }

    @Test
    @Config(shadows = [FindingWebView::class])
    fun searchFieldFindsInTheSource() {
        val activity = start(context.packageName)
        // Returns the shadow instance attached to the activity's WebView.
        val webView = Shadow.extract<FindingWebView>(activity.binding.sourceView)
        val searchView = activity.binding.fipSearchView.getSearchView()
        val results = FiPSearchView.getResultsView(activity.binding.fipSearchView)

        searchView.setQuery("activity", false)
        assertEquals("activity", webView.find)
        // activeMatchOrdinal is zero-based, so ordinal 1 of 5 shows as 2/5.
        webView.listener.onFindResultReceived(1, 5, true)
        assertEquals("2/5", results.text.toString())

        // An empty query clears the matches and hides the count.
        searchView.setQuery("", false)
        assertTrue(webView.cleared)
        assertEquals(View.GONE, results.visibility)

        searchView.requestFocus()
        assertTrue(searchView.hasFocus())
        // Submitting the query, the true argument, takes the focus away.
        searchView.setQuery("activity", true)
        assertFalse(searchView.hasFocus())
    }
}
