package com.sdex.activityrunner.manifest

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.Playmeow.official_app893.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ManifestViewerActivityTest {
    private val activity = Robolectric.buildActivity(ManifestViewerActivity::class.java).setup().get()

    private fun show(source: String?) {
        activity.viewModel.sourceData.value = source
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheLoadedSource() {
        show("<manifest package=\"a\"/>")
        val data = shadowOf(activity.binding.sourceView).lastLoadDataWithBaseURL.data
        assertTrue(data, data.contains("&lt;manifest package=&quot;a&quot;/&gt;"))
    }

    @Test
    fun unreadableManifestToastsAndCloses() {
        show(null)
        assertEquals(activity.getString(R.string.error_failed_to_open_manifest), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeActionCloses() {
        shadowOf(activity).clickMenuItem(R.id.action_close)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savesTheSourceToThePickedDocument() {
        show("<manifest/>")
        shadowOf(activity).clickMenuItem(R.id.action_save)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("text/xml", picker.intent.type)

        val file = File(RuntimeEnvironment.getApplication().cacheDir, "saved.xml").apply { writeText("") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val deadline = System.currentTimeMillis() + 5000
        while (file.length() == 0L && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals("<manifest/>", file.readText())
    }
}
