/*
 * ActivitiesListActivity is checked two ways here. Some tests hand a prepared ItemRecord straight
 * to LambdaDispatcher2 together with the activity and its adapter, then check the title, subtitle,
 * empty view and rows. Others install a fake package and let the activity load it itself. The
 * activity field is set up for com.example as each test instance is constructed, so every test
 * gets a fresh one. The loading tests build a second instance for com.example.three and poll the
 * main looper until the adapter or the RecyclerView's rows are filled.
 */
package com.sdex.activityrunner.app

import activities.ActivityItem
import activitylist.ItemRecord
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.LambdaDispatcher2
import app.flows.PreferenceKeys
import com.Playmeow.official_app893.R
import database.ApplicationModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The activities list as LambdaDispatcher2 kind 23 fills it from an app record. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesListActivityTest {
    /**
     * The unloadable-record test expects its toast to name this package.
     */
    private val activity = Robolectric.buildActivity(
        ActivitiesListActivity::class.java,
        Intent().putExtra(ActivitiesListActivity.ARG_PACKAGE_NAME, "com.example"),
    ).setup().get()

    private fun show(record: ItemRecord) {
        // Idling afterwards lets posted work such as title, subtitle and list updates land before
        // the assertions run.
        LambdaDispatcher2(23, activity, activity.adapter).invoke(record)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a row whose class name is com.example.<name>, so tests can check order through
     * className.
     */
    private fun item(name: String, exported: Boolean) =
        ActivityItem(name, "com.example", "com.example.$name", name, exported, true, null)

    /**
     * Shared by the record tests; the empty-view test copies it with both activity counts set to
     * zero.
     */
    private val app = ApplicationModel("com.example", "Example", 2, 1, false, true, 1, "1.0", 0, 0, null)

    @Test
    fun loadedAppShowsItsActivitiesAndCounts() {
        show(ItemRecord(app, listOf(item("Main", true), item("Settings", false))))
        assertEquals("Example", activity.title)
        assertEquals("2 activities, 1 exported", activity.supportActionBar!!.subtitle)
        assertEquals(View.GONE, activity.binding.empty.visibility)
        // The rows keep the order they had in the record.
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
        // A record with no app model stands for a package that could not be loaded.
        show(ItemRecord(null, emptyList()))
        assertEquals("Could not load com.example", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    private val context = RuntimeEnvironment.getApplication()

    /** Installs com.example.three: MainActivity (its icon resource 1) and SettingsActivity exported, HiddenActivity not. */
    private fun installThree() {
        // One ApplicationInfo is shared by the package and by every ActivityInfo.
        val info = ApplicationInfo().apply { packageName = "com.example.three"; enabled = true }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.three"
            applicationInfo = info
            // Only MainActivity gets icon resource 1; 0 is no resource, so the other rows must
            // fall back.
            activities = listOf("MainActivity" to true, "SettingsActivity" to true, "HiddenActivity" to false).map { (name, exported) ->
                ActivityInfo().apply { this.name = "com.example.three.$name"; packageName = "com.example.three"; this.exported = exported; icon = if (name == "MainActivity") 1 else 0; applicationInfo = info }
            }.toTypedArray()
        })
    }

    /** Opens com.example.three's list as the launcher does, and waits until it is [ready]. */
    private fun openThree(ready: (ActivitiesListActivity) -> Boolean): ActivitiesListActivity {
        // A separate instance from the activity field, opened for the installed package.
        val opened = Robolectric.buildActivity(ActivitiesListActivity::class.java,
            Intent().putExtra(ActivitiesListActivity.ARG_PACKAGE_NAME, "com.example.three")).setup().get()
        // Up to 200 rounds of idling and a 10 ms sleep; it returns even if never ready, leaving
        // the caller's assertion to fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready(opened)) break
            Thread.sleep(10)
        }
        return opened
    }

    /** The filter sheet's "Non-exported activities" setting: off (the default) hides HiddenActivity, on lists it. */
    @Test
    fun nonExportedActivitiesAreListedOnlyWhenTheSettingIsOn() {
        installThree()
        // Opens a fresh activity on each call, so the second call sees the changed setting; only
        // the simple class name is kept.
        fun listed() = openThree { it.adapter.listDiffer.currentList.isNotEmpty() }.adapter.listDiffer.currentList.map { it.className.substringAfterLast('.') }
        val preferences = PreferenceKeys(context)
        // Clearing returns the setting to its default, off.
        runBlocking { preferences.edit { clear() } }
        assertEquals(listOf("MainActivity", "SettingsActivity"), listed())
        runBlocking { preferences.edit { this[PreferenceKeys.showNonExportedActivities] = true } }
        assertEquals(listOf("MainActivity", "SettingsActivity", "HiddenActivity"), listed())
    }

    /** Each row's icon comes through Glide's AppIconDecoder type 0: MainActivity's own, the fallback for SettingsActivity. */
    @Test
    fun eachRowShowsItsActivitysIcon() {
        installThree()
        // The row's icon size (40dp at mdpi), so Glide shows this bitmap as it is.
        val own = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // Registers the drawable for resource id 1 in com.example.three, the id MainActivity's
        // icon points at.
        shadowOf(context.packageManager).addDrawableResolution("com.example.three", 1, BitmapDrawable(context.resources, own))
        // Reads the visible rows' icon views; each drawable must be a BitmapDrawable or null, or
        // the cast throws.
        fun icons(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView>(R.id.icon)!!.drawable as BitmapDrawable? }
        // Waits for at least two rows, each with an icon set.
        val icons = icons(openThree { icons(it.binding.list).run { size >= 2 && all { icon -> icon != null } } }.binding.list)
        // assertSame proves the very bitmap registered above reached the first row.
        assertSame(own, icons[0]!!.bitmap)
        // The second row got some other bitmap, the fallback.
        assertNotSame(own, icons[1]!!.bitmap)
    }
}
