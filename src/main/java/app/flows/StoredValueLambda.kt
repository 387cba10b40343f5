package app.flows

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads a value stored in [storage]; kind 7 is the boot count of the last sync, -1 before the
 * first.
 */
class StoredValueLambda(val storage: PreferenceKeys, val continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = storage.read(storage.BootCount) ?: -1
}
