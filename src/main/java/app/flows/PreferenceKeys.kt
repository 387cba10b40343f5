/*
 * Gives the app one DataStore of preferences and the keys that are read and written in it. Saves
 * and edits go through dataStore.edit, reads take the store's current snapshot or map its flow of
 * snapshots, and callers can launch saves in the shared IO scope. Keys match by name and type.
 * Several properties here are created with the same name, or assigned from another key, and so
 * refer to the same stored entry.
 */
package app.flows

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

/** The file is datastore/user_preferences.preferences_pb (ContextFileProvider kind 1). */
private val Context.preferencesStore by preferencesDataStore(name = "user_preferences")

/**
 * The app's preferences repository over DataStore: the scope that saves run in, the save of the
 * settings text value, and the keys that the app/flows readers and edit transforms use.
 */
class PreferenceKeys(context: Context) {
    // Built from the application context, so the store is not tied to an activity; the delegate
    // returns the same DataStore instance on every access.
    val dataStore: DataStore<Preferences> = context.applicationContext.preferencesStore

    /** The same store, as PreferenceSaveLambda names it. */
    val store: DataStore<Preferences> get() = dataStore

    // SupervisorJob keeps one failed child from cancelling the scope or its other children; work
    // launched here runs on the IO dispatcher.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Replaces any earlier value under textValue, which is the same key as primaryKey; the call
    // suspends until the write completes.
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

    // Takes only the first snapshot that the data flow emits, which is the current stored state,
    // and returns null when key has no entry.
    suspend fun <T> read(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    /** The stored settings ([data]) through PreferencesMapper [kind]: 0 PreferencesState, 1 PreferencesQuery. */
    @Suppress("UNCHECKED_CAST")
    fun <T> mapped(kind: Int, data: Flow<Preferences> = dataStore.data): Flow<T> =
        flow { data.collect(PreferencesMapper(this as FlowCollector<Any?>, kind)) }

    // The block runs on a mutable copy of the preferences; if it throws, nothing is written, and
    // otherwise all of its changes are saved together.
    suspend fun edit(block: MutablePreferences.() -> Unit) {
        dataStore.edit { it.block() }
    }

    companion object {
        val textValue = stringPreferencesKey("text_value")

        // The list settings (PreferencesMapper).
        val showNonExportedActivities = booleanPreferencesKey("show_non_exported_activities")
        val showSystemApps = booleanPreferencesKey("show_system_apps")
        val showSystemAppIndicator = booleanPreferencesKey("show_system_app_indicator")
        val showDisabledApps = booleanPreferencesKey("show_disabled_apps")
        val showDisabledAppIndicator = booleanPreferencesKey("show_disabled_app_indicator")
        /**
         * An AppCompatDelegate night mode stored as text (PreferencesMapper parses it; it is the int
         * that PendingStateLambda stores as text); unset reads as -1, MODE_NIGHT_FOLLOW_SYSTEM.
         */
        val theme = stringPreferencesKey("theme")
        /**
         * The filter sheet events store "name", "installTime" or "updateTime" here, and "ASC" or
         * "DESC" in sortOrder.
         */
        val sortBy = stringPreferencesKey("sort_by")
        val sortOrder = stringPreferencesKey("sort_order")

        // One-shot values (SettingReader, SettingWriter).
        val counterKey = intPreferencesKey("counter")
        val markedKey = booleanPreferencesKey("marked")
        val firstOffFlagKey = booleanPreferencesKey("first_off_flag")
        val firstOnFlagKey = booleanPreferencesKey("first_on_flag")
        val secondOffFlagKey = booleanPreferencesKey("second_off_flag")
        val secondOnFlagKey = booleanPreferencesKey("second_on_flag")
        val thirdOnFlagKey = booleanPreferencesKey("third_on_flag")
        val thirdOffFlagKey = booleanPreferencesKey("third_off_flag")
        /**
         * Has the same name and type as BootCount, so reads and writes through either key reach
         * one entry.
         */
        val firstIndexKey = intPreferencesKey("boot_count")
        /**
         * Reaches the same entry as PackageSequence, for the same reason.
         */
        val secondIndexKey = intPreferencesKey("package_sequence")
        val firstValueKey = stringPreferencesKey("first_value")
        val secondValueKey = stringPreferencesKey("second_value")
        val thirdValueKey = stringPreferencesKey("third_value")
        val fourthValueKey = stringPreferencesKey("fourth_value")

        // The switches (FlagSetLambda) and text values (StringSetLambda, PreferenceEditLambda) are the
        // list settings, paired in the order PreferencesMapper kind 0 reads them; comparableKey has no reader.
        val FLAG_1 = showNonExportedActivities
        val FLAG_2 = showSystemApps
        val FLAG_3 = showSystemAppIndicator
        val FLAG_4 = showDisabledApps
        val FLAG_5 = showDisabledAppIndicator
        val comparableKey = booleanPreferencesKey("flag_6")
        /**
         * TEXT_1 to TEXT_3 are the very key objects theme, sortBy and sortOrder, so
         * PreferenceEditLambda's kinds 0, 1 and 2 clear those settings.
         */
        val TEXT_1 = theme
        val TEXT_2 = sortBy
        val TEXT_3 = sortOrder

        // The values that sync stores (PendingStateLambda variants 1 to 3).
        val primaryKey get() = textValue
        /**
         * Returns firstIndexKey on each call, so this key, firstIndexKey and BootCount all name
         * one stored int.
         */
        val firstCountKey get() = firstIndexKey
        val secondCountKey get() = secondIndexKey
        /**
         * This is the same key as theme and TEXT_1, so a value stored here is what the theme
         * setting reads.
         */
        val countTextKey get() = theme
    }
}
