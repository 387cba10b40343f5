/*
 * Serializes sync blocks with a Mutex. A waiting caller suspends, and the lock is released even if
 * the block throws.
 */
package sync

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs sync blocks one at a time. */
class SyncRepository {
    private val mutex = Mutex()

    suspend fun <T> runExclusive(block: suspend () -> T): T = mutex.withLock { block() }
}
