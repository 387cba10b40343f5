/*
 * Applies a preference edit to the DataStore held by the keys object. The change itself is
 * delegated to an edit lambda built from the stored key and kind, with no value.
 */
package app.flows

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class PreferenceSaveLambda(val keys: PreferenceKeys, val key: String?, val kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        keys.store.edit(PreferenceEditLambda(key, null, kind) as suspend (MutablePreferences) -> Unit)
    }
}
