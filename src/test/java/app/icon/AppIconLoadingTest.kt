/*
 * Loads icons through Glide for ApplicationModel and ActivityModel values and checks the result
 * against the shadowed package manager. load submits a request and pumps the main looper until the
 * future completes. The tests cover three cases: an installed package's own icon, the default icon
 * for a missing package or unresolved activity, and a resolved activity's resource icon compared
 * pixel by pixel. Glide is torn down after each test so its singleton and caches do not carry
 * over.
 */
package app.icon

import activity.ActivityModel
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import application.ApplicationModel
import com.Playmeow.official_app893.R
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** App and activity icons loaded through Glide with the loader factory and decoder that AppIconGlideModule registers. */
@RunWith(RobolectricTestRunner::class)
class AppIconLoadingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val packageManager = shadowOf(context.packageManager)

    @After
    fun tearDown() = Glide.tearDown()

    private fun load(model: Any): Drawable {
        val future = Glide.with(context).load(model).submit()
        // Without idling the main looper, work that Glide posts there would never run and the
        // future would not complete. The short sleep gives its background threads time between
        // passes.
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }

    private fun app(packageName: String) =
        ApplicationModel(packageName, "One", 1, 1, false, true, 1, "1.0", 0, 0, null)

    @Test
    fun appIconIsTheInstalledPackagesIcon() {
        val icon = ColorDrawable(Color.RED)
        packageManager.installPackage(PackageInfo().apply {
            packageName = "com.example.one"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.one" }
        })
        packageManager.setApplicationIcon("com.example.one", icon)
        // A ColorDrawable keeps its color, so the red set on the package comes back unchanged.
        assertEquals(Color.RED, (load(app("com.example.one")) as ColorDrawable).color)
    }

    @Test
    fun missingAppAndUnknownActivityGetTheDefaultIcon() {
        // Only the class is compared, because the default icon can come back as a new instance.
        val default = context.packageManager.defaultActivityIcon.javaClass
        assertEquals(default, load(app("com.example.missing")).javaClass)
        // No activity with this component is registered, so it falls back to the same default
        // icon.
        val activity = ActivityModel("Main", "com.example.missing", "com.example.missing.Main", "Main", true, true, null)
        assertEquals(default, load(activity).javaClass)
    }

    @Test
    fun activityIconIsTheResolvedActivitysIcon() {
        val component = ComponentName(context.packageName, "com.example.Main")
        packageManager.addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName
            name = component.className
            icon = R.drawable.ic_search
            applicationInfo = context.applicationInfo
        })
        val activity = ActivityModel("Main", component.packageName, component.className, "Main", true, true, null)
        // sameAs compares pixels, because the loaded bitmap is a different object from the one
        // decoded here.
        val expected = (context.getDrawable(R.drawable.ic_search) as BitmapDrawable).bitmap
        val loaded = (load(activity) as BitmapDrawable).bitmap
        assertTrue(expected.sameAs(loaded))
    }
}
