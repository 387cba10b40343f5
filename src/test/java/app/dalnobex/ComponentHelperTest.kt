/*
 * Installs packages in Robolectric's package manager and checks what ComponentHelper reads back.
 * That is the activity list with short names and exported flags, and the cache model with activity
 * counts and version name. Every activity shares its package's ApplicationInfo, and a missing
 * package gives null instead of an exception.
 */
package app.dalnobex

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An app's activities and its cache row, read from the PackageManager. */
@RunWith(RobolectricTestRunner::class)
class ComponentHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each pair is a fully qualified activity name and whether that activity is exported; every
     * package installed here is enabled with version name 2.0.
     */
    private fun install(packageName: String, vararg activities: Pair<String, Boolean>) {
        val app = ApplicationInfo().apply {
            this.packageName = packageName
            enabled = true
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            versionName = "2.0"
            applicationInfo = app
            this.activities = activities.map { (name, exported) ->
                ActivityInfo().apply {
                    this.name = name
                    this.packageName = packageName
                    this.exported = exported
                    applicationInfo = app
                }
            }.toTypedArray()
        })
    }

    @Test
    fun activitiesOfAPackageComeWithTheirExportedFlag() {
        install("com.example.app", "com.example.app.Main" to true, "com.example.app.ui.Secret" to false)

        val items = ComponentHelper(context).loadActivities("com.example.app")

        // The shown name is the last segment of the class name, so com.example.app.ui.Secret
        // becomes Secret and the subpackage is dropped.
        assertEquals(
            listOf(
                Triple("Main", "com.example.app.Main", true),
                Triple("Secret", "com.example.app.ui.Secret", false),
            ),
            items.map { Triple(it.name, it.className, it.exported) },
        )
    }

    @Test
    fun applicationModelCountsActivitiesAndExportedOnes() {
        install("com.example.app", "com.example.app.Main" to true, "com.example.app.ui.Secret" to false)

        val model = ComponentHelper(context).getApplicationModel("com.example.app")!!

        // Two activities, one of them exported, give counts of 2 and 1.
        assertEquals(2, model.activitiesCount)
        assertEquals(1, model.exportedActivitiesCount)
        assertEquals("2.0", model.versionName)
    }

    @Test
    fun unknownPackageGivesNoModel() {
        assertNull(ComponentHelper(context).getApplicationModel("com.example.missing"))
    }
}
