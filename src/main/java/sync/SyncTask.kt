/*
 * Has a single suspend method, so a suspend lambda can implement it.
 */
package sync

/** A sync to run in a coroutine. */
fun interface SyncTask {
    suspend fun execute()
}
