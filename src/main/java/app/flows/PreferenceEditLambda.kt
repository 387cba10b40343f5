/*
 * Writes or clears one of the three text settings inside a DataStore edit; it works on the mutable
 * copy that the edit hands it, so nothing is saved until that edit completes.
 */
package app.flows

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * The edit transform of [PreferenceSaveLambda]: stores [value] under the text key that [kind]
 * selects, as [StringSetLambda] does; a null value removes the key.
 */
class PreferenceEditLambda(
    private val value: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        if (value != null) {
            StringSetLambda(value, kind)(prefs)
        } else {
            // Kind 0 clears theme and kind 1 clears sortBy; every other kind, such as 2 or -1,
            // clears sortOrder.
            prefs.remove(
                when (kind) {
                    0 -> PreferenceKeys.TEXT_1
                    1 -> PreferenceKeys.TEXT_2
                    else -> PreferenceKeys.TEXT_3
                }
            )
        }
    }
}
