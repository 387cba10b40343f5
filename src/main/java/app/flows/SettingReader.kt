/*
 * Reads a single stored preference, or applies one edit, chosen by the integer variant fixed at
 * construction. Each read takes one snapshot of holder.dataStore.data and returns the stored value
 * or that key's default. The two edit variants pass the mutable preferences to a SettingWriter
 * inside one DataStore edit.
 */
package app.flows

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Reads one stored setting, or updates the stored values, depending on the variant.
class SettingReader(
    private val variant: Int,
    private val holder: PreferenceKeys
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant) {
            0 -> {
                // first() suspends until the current preferences are emitted, then stops
                // collecting, so each call reads once and does not follow later changes.
                val general = holder.dataStore.data.first()
                val key = PreferenceKeys.counterKey
                general[key] ?: 0
            }

            1 -> {
                val general1 = holder.dataStore.data.first()
                val key1 = PreferenceKeys.markedKey
                general1[key1] ?: false
            }

            2 -> {
                // SettingWriter(0) sets markedKey to true, and the caller receives Unit.
                holder.dataStore.edit { SettingWriter(0)(it) }
                Unit
            }

            3 -> holder.dataStore.data.first()[PreferenceKeys.firstOffFlagKey] ?: false
            4 -> holder.dataStore.data.first()[PreferenceKeys.firstOnFlagKey] ?: true
            5 -> holder.dataStore.data.first()[PreferenceKeys.secondOffFlagKey] ?: false
            6 -> holder.dataStore.data.first()[PreferenceKeys.secondOnFlagKey] ?: true
            7 -> holder.dataStore.data.first()[PreferenceKeys.firstIndexKey] ?: -1
            8 -> holder.dataStore.data.first()[PreferenceKeys.secondIndexKey] ?: -1
            9 -> {
                // SettingWriter(1) increments counterKey inside the edit, so a missing counter
                // becomes 1.
                holder.dataStore.edit { SettingWriter(1)(it) }
                Unit
            }

            10 -> holder.dataStore.data.first()[PreferenceKeys.thirdOnFlagKey] ?: true
            11 -> holder.dataStore.data.first()[PreferenceKeys.thirdOffFlagKey] ?: false
            // Variants 12 to 14, and any variant that matches no branch, have no default and
            // return null when their key is absent.
            12 -> holder.dataStore.data.first()[PreferenceKeys.firstValueKey]
            13 -> holder.dataStore.data.first()[PreferenceKeys.secondValueKey]
            14 -> holder.dataStore.data.first()[PreferenceKeys.thirdValueKey]
            else -> holder.dataStore.data.first()[PreferenceKeys.fourthValueKey]
        }
    }
}
