/*
 * Drives one repeatOnLifecycle session. It writes the running job into the holder it shares with
 * RepeatOnLifecycleBlock and resumes that block's continuation once the lifecycle is destroyed.
 * The suppressions let it name SuspendLambda and cast the untyped block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import kotlinx.coroutines.launch
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class RepeatOnLifecycleObserver(
    @JvmField val startWorkEvent: Lifecycle.Event,
    @JvmField val launchedJob: Ref.ObjectRef<Any?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val cancelWorkEvent: Lifecycle.Event,
    @JvmField val continuation: CancellableContinuation<Unit>,
    @JvmField val mutex: Mutex,
    function: Function2<*, *, *>,
) : LifecycleEventObserver {
    /**
     * Construction throws ClassCastException unless function is a SuspendLambda.
     */
    @Suppress("EXPOSED_PROPERTY_TYPE")
    @JvmField
    val block: SuspendLambda = function as SuspendLambda

    /**
     * The start event launches a new job that runs block under mutex, and the stop event cancels and
     * clears it. Each check is separate, so when cancelWorkEvent is ON_DESTROY the job is cancelled before
     * continuation is resumed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startWorkEvent) {
            val block = r0_2(mutex, this.block as Function2<*, *, *>, null)
            // The new job replaces the holder's value, and the early return means a start event is
            // never also handled as stop or destroy.
            launchedJob.element = scope.launch(block = block as suspend CoroutineScope.() -> Unit)
            return
        }
        if (event == cancelWorkEvent) {
            val job = launchedJob.element as Job?
            if (job != null) {
                job.cancel(null)
            }
            // Cleared even when no job ran, so the finally in RepeatOnLifecycleBlock finds nothing
            // left to cancel.
            launchedJob.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Resuming ends the wait in RepeatOnLifecycleBlock, whose finally then removes this
            // observer.
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
