package app.flows

import androidx.datastore.preferences.core.MutablePreferences


/**
 * Stores [text] under one of [NodeUpdate]'s string keys; [caseIndex] selects the key.
 */
class StringSetLambda(
    val text: String,
    val caseIndex: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        // Index 0 selects TEXT_1 and 1 selects TEXT_2; every other index, including a negative,
        // uses TEXT_3.
        val key = when (caseIndex) {
            0 -> NodeUpdate.TEXT_1
            1 -> NodeUpdate.TEXT_2
            else -> NodeUpdate.TEXT_3
        }
        prefs[key] = text
    }
}
