/*
 * Checks the quick-sync decision of SyncFlowLambda against a shadowed package manager and an
 * in-memory cache. Before each test the stored boot count (3) and package sequence (7) are set to
 * match the device, and one example package is installed. quickSync runs the lambda through
 * SyncManager and returns which example packages reached the cache. A sync is expected only when a
 * package changed at the stored sequence or the boot count moved.
 */
package app.flows

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import androidx.room.Room
import app.core2.TaggedWrapper
import app.dalnobex.ComponentHelper
import app.sections.AppListSynchronizer
import com.sdex.activityrunner.db.cache.CacheDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.SyncManager

/** The cache's quick-sync check (SyncFlowLambda case 6): the cache is synced only when something changed. */
@RunWith(RobolectricTestRunner::class)
class QuickSyncTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val packageManager = shadowOf(context.packageManager)
    private val database = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build()
    private val dao = database.applicationModelDao()
    private val preferences = PreferenceKeys(context)
    private val repository = TaggedWrapper(dao)
    /**
     * The synchronizer and the manager share one repository, so rows written by a sync are the
     * ones quickSync reads back through dao.
     */
    private val manager = SyncManager(AppListSynchronizer(context, repository, ComponentHelper(context), preferences), repository)

    @Before
    fun setUp() {
        runBlocking {
            preferences.edit {
                clear()
                this[preferences.BootCount] = 3
                this[preferences.PackageSequence] = 7
            }
        }
        // Matches the stored BootCount of 3, so the boot count alone gives no reason to sync.
        Settings.Global.putInt(context.contentResolver, "boot_count", 3)
        packageManager.installPackage(PackageInfo().apply {
            packageName = "com.example.app"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.app" }
        })
    }

    @After
    fun tearDown() = database.close()

    private fun quickSync(): Set<String> {
        // The app runs the check off the main thread, where Room allows blocking queries.
        runBlocking(Dispatchers.IO) { SyncFlowLambda(manager).invoke(this) }
        // Checked after the run so a test cannot pass while a sync is still marked as running.
        assertFalse(manager.isSyncing.value)
        // Only names starting with com.example are kept, so any other packages in the cache stay
        // out of the comparison.
        return runBlocking { dao.getapplication() }.map { it.packageName }.filter { it.startsWith("com.example") }.toSet()
    }

    @Test
    fun nothingChangedSkipsTheSync() {
        assertEquals(emptySet<String>(), quickSync())
    }

    @Test
    fun changedPackagesOrAnotherBootStartTheSync() {
        // Records a change at sequence 7, the stored value, so the changed-package check now finds
        // com.example.app.
        packageManager.addChangedPackage(7, "com.example.app")
        assertEquals(setOf("com.example.app"), quickSync())

        // Empties the cache so the second sync shows by its writes alone; the inner runBlocking
        // fetches the rows to delete.
        runBlocking { dao.deleteApplication(runBlocking { dao.getapplication() }) }
        // A boot count of 4 differs from the stored 3, and with no new package change this alone
        // must start the sync.
        Settings.Global.putInt(context.contentResolver, "boot_count", 4)
        assertEquals(setOf("com.example.app"), quickSync())
    }
}
