package p3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** DataStore's `edit`, under the name the callers use. */
suspend fun DataStore<Preferences>.y(transform: suspend (MutablePreferences) -> Unit): Preferences =
    edit(transform)
