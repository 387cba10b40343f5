package app.flows

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

private val Context.preferencesStore by preferencesDataStore(name = "preferences")

/**
 * The app's preferences repository over DataStore. So far it holds what the settings text
 * dialog uses: the scope that saves run in, and the save of the text value.
 */
class PreferenceKeys(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.preferencesStore

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun saveValue(value: String) {
        dataStore.edit { it[textValue] = value }
    }

    /** The device's boot count when the app list was last synced. */
    val BootCount = intPreferencesKey("boot_count")

    /** The package change sequence number the app list was last synced at. */
    val PackageSequence = intPreferencesKey("package_sequence")

    /** The stored [PackageSequence], -1 before the first sync. */
    val packageSequence: Int
        get() = runBlocking { read(PackageSequence) } ?: -1

    suspend fun <T> read(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    suspend fun edit(block: MutablePreferences.() -> Unit) {
        dataStore.edit { it.block() }
    }

    companion object {
        val textValue = stringPreferencesKey("text_value")
    }
}
