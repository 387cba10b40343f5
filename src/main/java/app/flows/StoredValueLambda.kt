/*
 * Runs one SettingReader variant against the preferences repository from a coroutine and returns
 * its result as an Int.
 */
package app.flows

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads a value stored in [storage]: [SettingReader]'s variant [kind] (7, the boot count of the last sync). */
class StoredValueLambda(val storage: PreferenceKeys, val continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Int {
    /**
     * If the result is not an Int, including null, this line throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Int = SettingReader(kind, storage)(scope) as Int
}
