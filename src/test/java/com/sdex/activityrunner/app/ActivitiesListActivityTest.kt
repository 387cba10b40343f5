package com.sdex.activityrunner.app

import activities.ActivityItem
import activitylist.ItemRecord
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import app.core.LambdaDispatcher2
import app.flows.PreferenceKeys
import database.ApplicationModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 4's screen as LambdaDispatcher2 kind 23 fills it from an app record. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesListActivityTest {
    private val activity = Robolectric.buildActivity(
        ActivitiesListActivity::class.java,
        Intent().putExtra(ActivitiesListActivity.ARG_PACKAGE_NAME, "com.example"),
    ).setup().get()

    private fun show(record: ItemRecord) {
        LambdaDispatcher2(23, activity, activity.adapter).invoke(record)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun item(name: String, exported: Boolean) =
        ActivityItem(name, "com.example", "com.example.$name", name, exported, true, null)

    private val app = ApplicationModel("com.example", "Example", 2, 1, false, true, 1, "1.0", 0, 0, null)

    @Test
    fun loadedAppShowsItsActivitiesAndCounts() {
        show(ItemRecord(app, listOf(item("Main", true), item("Settings", false))))
        assertEquals("Example", activity.title)
        assertEquals("2 activities, 1 exported", activity.supportActionBar!!.subtitle)
        assertEquals(View.GONE, activity.binding.empty.visibility)
        assertEquals(listOf("com.example.Main", "com.example.Settings"), activity.adapter.listDiffer.currentList.map { it.className })
        assertEquals(2, activity.binding.list.adapter!!.itemCount)
    }

    @Test
    fun appWithoutActivitiesShowsTheEmptyView() {
        show(ItemRecord(app.copy(activitiesCount = 0, exportedActivitiesCount = 0), emptyList()))
        assertEquals(View.VISIBLE, activity.binding.empty.visibility)
    }

    @Test
    fun appThatCannotBeLoadedToastsAndCloses() {
        show(ItemRecord(null, emptyList()))
        assertEquals("Could not load com.example", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    /** The filter sheet's "Non-exported activities" setting: off (the default) hides HiddenActivity, on lists it. */
    @Test
    fun nonExportedActivitiesAreListedOnlyWhenTheSettingIsOn() {
        val context = RuntimeEnvironment.getApplication()
        val info = ApplicationInfo().apply { packageName = "com.example.three"; enabled = true }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.three"
            applicationInfo = info
            activities = listOf("MainActivity" to true, "SettingsActivity" to true, "HiddenActivity" to false).map { (name, exported) ->
                ActivityInfo().apply { this.name = "com.example.three.$name"; packageName = "com.example.three"; this.exported = exported; applicationInfo = info }
            }.toTypedArray()
        })
        fun listed(): List<String> {
            val list = Robolectric.buildActivity(ActivitiesListActivity::class.java,
                Intent().putExtra(ActivitiesListActivity.ARG_PACKAGE_NAME, "com.example.three")).setup().get().adapter.listDiffer
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (list.currentList.isNotEmpty()) break
                Thread.sleep(10)
            }
            return list.currentList.map { it.className.substringAfterLast('.') }
        }
        val preferences = PreferenceKeys(context)
        runBlocking { preferences.edit { clear() } }
        assertEquals(listOf("MainActivity", "SettingsActivity"), listed())
        runBlocking { preferences.edit { this[PreferenceKeys.showNonExportedActivities] = true } }
        assertEquals(listOf("MainActivity", "SettingsActivity", "HiddenActivity"), listed())
    }
}
