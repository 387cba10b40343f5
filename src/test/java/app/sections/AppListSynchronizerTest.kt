/*
 * Runs AppListSynchronizer.sync against a shadowed package manager and an in-memory cache, then
 * checks the rows left behind. With cleared preferences the sync is full: installed packages are
 * added, a cached one with a new version is rewritten, and one no longer installed is removed.
 * With a stored boot count and package sequence of 0, it touches only packages changed at that
 * sequence. It then saves the next sequence in the background, which the test polls for. rows
 * keeps only com.example packages so other cached apps do not disturb the sets.
 */
package app.sections

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.room.Room
import app.core2.TaggedWrapper
import app.dalnobex.ComponentHelper
import app.flows.PreferenceKeys
import com.sdex.activityrunner.db.cache.CacheDatabase
import database.ApplicationModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Room cache kept in step with the installed packages. */
@RunWith(RobolectricTestRunner::class)
class AppListSynchronizerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val packageManager = shadowOf(context.packageManager)
    private val database = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build()
    private val dao = database.applicationModelDao()
    private val preferences = PreferenceKeys(context)
    /**
     * ComponentHelper and the preferences are real objects built on the Robolectric application.
     */
    private val synchronizer = AppListSynchronizer(context, TaggedWrapper(dao), ComponentHelper(context), preferences)

    @After
    fun tearDown() = database.close()

    private fun install(packageName: String, label: String, versionName: String) {
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            this.versionName = versionName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                enabled = true
            }
        })
    }

    /**
     * Rows as an earlier sync might have left them, named "Old", so a rewrite shows in both name
     * and version.
     */
    private fun cached(packageName: String, versionName: String) =
        ApplicationModel(packageName, "Old", 0, 0, false, true, 1L, versionName, 0L, 0L, null)

    private fun rows(): Map<String, ApplicationModel> =
        runBlocking { dao.getapplication() }.associateBy { it.packageName }.filterKeys { it.startsWith("com.example") }

    @Test
    fun syncAddsInstalledUpdatesChangedAndRemovesUninstalledApps() {
        runBlocking {
            // With no stored boot count or sequence, the synchronizer makes a full pass over the
            // installed packages.
            preferences.edit { clear() }
            dao.insert(listOf(cached("com.example.changed", "1.0"), cached("com.example.gone", "1.0")))
        }
        install("com.example.changed", "Changed", "2.0")
        install("com.example.added", "Added", "1.0")

        runBlocking { synchronizer.sync() }

        val rows = rows()
        // com.example.gone is absent because it was cached but is not installed, so the sync
        // deleted it.
        assertEquals(setOf("com.example.changed", "com.example.added"), rows.keys)
        assertEquals("2.0", rows.getValue("com.example.changed").versionName)
        // The label replaced "Old", so the whole row was rebuilt, not only its version.
        assertEquals("Changed", rows.getValue("com.example.changed").name)
        assertEquals("Added", rows.getValue("com.example.added").name)
    }

    @Test
    fun storedSequenceLimitsTheSyncToChangedPackagesAndMovesOn() {
        runBlocking {
            preferences.edit {
                clear()
                this[preferences.BootCount] = 0
                this[preferences.PackageSequence] = 0
            }
        }
        install("com.example.changed", "Changed", "2.0")
        install("com.example.untouched", "Untouched", "1.0")
        // Only com.example.changed is recorded at sequence 0, so com.example.untouched stays out
        // of the cache even though it is installed.
        packageManager.addChangedPackage(0, "com.example.changed")

        runBlocking { synchronizer.sync() }

        assertEquals(setOf("com.example.changed"), rows().keys)
        // The new sequence number is stored in the background.
        var stored: Int? = 0
        // Polls up to 100 times, 20 ms apart (about two seconds), for the background write of
        // sequence 1.
        for (i in 0 until 100) {
            stored = runBlocking { preferences.read(preferences.PackageSequence) }
            if (stored == 1) break
            Thread.sleep(20)
        }
        // After reading the changes at sequence 0, the stored sequence has moved on to 1.
        assertEquals(1, stored)
    }
}
