/*
 * Runs one of several small actions picked by variant: two change MutablePreferences passed in
 * from a DataStore edit block, and three test a state value and return a Boolean. Each cast throws
 * ClassCastException if the value has another type.
 */
package app.flows

import i4.UnInitialized
import androidx.compose.runtime.Recomposer
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.SharingCommand

// Edits the given preferences or tests the given state value, depending on the variant.
class SettingWriter(
    private val variant: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val prefs = value as MutablePreferences
                val key = PreferenceKeys.markedKey
                prefs[key] = true
                Unit
            }

            1 -> {
                val prefs = value as MutablePreferences
                val key = PreferenceKeys.counterKey
                // An absent counter counts as 0, so the first increment stores 1.
                prefs[key] = (prefs[key] ?: 0) + 1
                Unit
            }

            2 -> (value as SharingCommand) != SharingCommand.START
            3 -> value !is UnInitialized
            else -> (value as Recomposer.State) == Recomposer.State.ShutDown
        }
    }
}
