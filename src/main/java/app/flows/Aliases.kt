package app.flows

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The preferences repository, under the name the edit transforms use. */
typealias NodeUpdate = PreferenceKeys

/** DataStore's `data`, as the readers call it. */
internal fun <T> DataStore<T>.q(): Flow<T> = data

/** `Preferences.get`, as the readers and edit transforms call it. */
internal fun <T> Preferences.c(key: Preferences.Key<T>): T? = get(key)

/** `MutablePreferences.set`, as the edit transforms call it. */
internal fun <T> MutablePreferences.d(key: Preferences.Key<T>, value: T) = set(key, value)

/** `ScrollableState.scroll(priority, block)`, as TaskLaunchLambda calls it. */
internal suspend fun ScrollableState.e(priority: MutatePriority, block: suspend ScrollScope.() -> Unit) = scroll(priority, block)
