package app.flows

import androidx.datastore.preferences.core.MutablePreferences


/**
 * Stores [enabled] under one of [NodeUpdate]'s boolean keys; [caseIndex] selects the key.
 */
class FlagSetLambda(
    val enabled: Boolean,
    val caseIndex: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        // Index 0 selects FLAG_1 through 4 for FLAG_5; any other index, including 5 or a negative,
        // uses comparableKey.
        val key = when (caseIndex) {
            0 -> NodeUpdate.FLAG_1
            1 -> NodeUpdate.FLAG_2
            2 -> NodeUpdate.FLAG_3
            3 -> NodeUpdate.FLAG_4
            4 -> NodeUpdate.FLAG_5
            else -> NodeUpdate.comparableKey
        }
        prefs[key] = enabled
    }
}
