/*
 * Lets a coroutine suspend until a LifecycleRegistry reaches STARTED, registering a StartObserver
 * in continuation mode and removing it once the wait ends, whether by resuming or by cancellation.
 */
package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleWaiter {

    // Suspends until the lifecycle has reached the started state
    @JvmStatic
    suspend fun whenStarted(lifecycle: LifecycleRegistry) {
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> return
        }
        var observer: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                observer = StartObserver(continuation)
                    .also(lifecycle::addObserver)
            }
        } finally {
            // Cleanup sits in finally so the observer is detached even when the wait is cancelled.
            observer?.let(lifecycle::removeObserver)
        }
    }
}
