/*
 * com.example.two, with one exported activity, is installed while the field initializer runs, and
 * ActivitiesListActivity is then opened for it, so each test starts with the package already
 * known. The row test polls until the RecyclerView has a child and clicks it to check the intent
 * builder's extras. The menu test clicks the two menu items directly and reads each started intent
 * in turn.
 */
package com.sdex.activityrunner.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.Playmeow.official_app893.R
import com.sdex.activityrunner.IntentBuilderActivity
import com.sdex.activityrunner.manifest.ManifestViewerActivity
import com.sdex.activityrunner.shortcut.CreateShortcutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The activities list from the launcher's intent: the app's activities load, and the ways on to the intent builder, the manifest viewer and the shortcut editor. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesListPathsTest {
    private val activity = RuntimeEnvironment.getApplication().let { context ->
        val app = ApplicationInfo().apply { packageName = "com.example.two"; enabled = true; nonLocalizedLabel = "Two" }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.two"
            applicationInfo = app
            activities = arrayOf(ActivityInfo().apply { name = "com.example.two.Main"; packageName = "com.example.two"; exported = true; applicationInfo = app })
        })
        Robolectric.buildActivity(ActivitiesListActivity::class.java, Intent().putExtra(ActivitiesListActivity.ARG_PACKAGE_NAME, "com.example.two")).setup().get()
    }

    /**
     * Robolectric removes the intent it returns, so successive calls yield the started intents in
     * order.
     */
    private fun nextStarted() = shadowOf(activity).nextStartedActivity

    @Test
    fun loadsTheAppsActivitiesAndARowOpensTheIntentBuilder() {
        // Up to 200 rounds of idling and a 10 ms sleep, waiting for the background load to put a
        // row on screen.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.list.childCount > 0) break
            Thread.sleep(10)
        }
        assertEquals("Two", activity.title)
        // A click on the row itself, not on a child view, is what starts the intent builder.
        activity.binding.list.getChildAt(0).performClick()
        val started = nextStarted()
        assertEquals(IntentBuilderActivity::class.java.name, started.component!!.className)
        assertEquals("com.example.two", started.getStringExtra(IntentBuilderActivity.EXTRA_PACKAGE_NAME))
        assertEquals("com.example.two.Main", started.getStringExtra(IntentBuilderActivity.EXTRA_CLASS_NAME))
    }

    @Test
    fun menuOpensTheManifestViewerAndTheShortcutCreator() {
        // The menu test does not wait for the load; clickMenuItem dispatches the item straight to
        // the activity.
        shadowOf(activity).clickMenuItem(R.id.action_manifest)
        val manifest = nextStarted()
        assertEquals(ManifestViewerActivity::class.java.name, manifest.component!!.className)
        assertEquals("com.example.two", manifest.getStringExtra(ManifestViewerActivity.EXTRA_PACKAGE_NAME))
        shadowOf(activity).clickMenuItem(R.id.action_shortcut)
        assertEquals(CreateShortcutActivity::class.java.name, nextStarted().component!!.className)
    }
}
