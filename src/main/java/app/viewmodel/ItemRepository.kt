/*
 * load fetches the cached app row, then the package's activities, and publishes both in one
 * record; before the first load, state holds no app and an empty list.
 */
package app.viewmodel

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.room.util.performSuspending
import app.border.ApplicationQuery
import app.dalnobex.ComponentHelper
import com.sdex.activityrunner.db.cache.CacheDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import model.ApplicationModel

/**
 * One app's record for PackageScreen: its cached row (ApplicationQuery) and the activities the
 * PackageManager lists for it (ComponentHelper); the app is null when it is not in the cache.
 */
class ItemRepository(private val database: CacheDatabase, private val packageManager: PackageManager) : ViewModel() {
    private val records = MutableStateFlow(ItemRecord(null, emptyList()))
    val state: StateFlow<ItemRecord> = records

    suspend fun load(packageName: String) {
        // Runs the query read-only and outside a transaction.
        val application = performSuspending(database, true, false) {
            ApplicationQuery(packageName, 3).invoke(it) as ApplicationModel?
        }
        val activities = withContext(Dispatchers.IO) {
            // Any exception while listing activities yields an empty list, so the app row is still
            // published.
            runCatching { ComponentHelper(0, packageManager).loadActivities(packageName) }.getOrDefault(emptyList())
        }
        // A single assignment publishes app and activities together.
        records.value = ItemRecord(application, activities)
    }
}
