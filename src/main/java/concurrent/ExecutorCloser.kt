/*
 * Blocks the caller until the executor has run all submitted work. The first interrupt escalates
 * to shutdownNow, and the interrupt status is restored once the executor has terminated.
 */
package concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/** ExecutorService.close() for platforms without it: shut down, then wait until terminated. */
object ExecutorCloser {
    @JvmStatic
    fun shutdownAndAwait(executor: ExecutorService) {
        // The common pool ignores shutdown, so waiting for it to terminate would never end.
        if (executor === ForkJoinPool.commonPool()) return
        var terminated = executor.isTerminated
        if (terminated) return
        executor.shutdown()
        var interrupted = false
        while (!terminated) {
            try {
                // Waits in day-long slices; a false return just loops again.
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                if (!interrupted) {
                    executor.shutdownNow()
                    interrupted = true
                }
            }
        }
        // Re-sets the interrupt flag the loop swallowed, so the caller still sees it.
        if (interrupted) Thread.currentThread().interrupt()
    }
}
