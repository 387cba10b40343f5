/*
 * Runs one repeatOnLifecycle session. It registers an observer that launches and cancels the
 * block's job as the lifecycle crosses state, then suspends until destruction or cancellation. The
 * job holder is shared: the observer writes it, and the finally block cancels whatever it still
 * holds.
 */
package androidx.lifecycle

import eb.suspending
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * repeatOnLifecycle's inner block (run on the main dispatcher): adds a [RepeatOnLifecycleObserver] that
 * starts [block] in [scope] at the start event and cancels it at the stop event, and waits until
 * the lifecycle is destroyed or this coroutine is cancelled; then cancels the job and removes the
 * observer.
 */
class RepeatOnLifecycleBlock(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val scope: CoroutineScope,
    private val block: Function2<*, *, *>,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, completion: Any?): Any? = suspending(completion as Continuation<*>) { run() }

    private suspend fun run() {
        // A lifecycle that is already destroyed returns at once, and no observer is added.
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) return
        val launchedJob = Ref.ObjectRef<Any?>()
        var observer: LifecycleEventObserver? = null
        try {
            // state needs both an event up to it and one down from it, or !! throws, so
            // INITIALIZED and DESTROYED fail here; for STARTED the pair is ON_START and ON_STOP.
            suspendCancellableCoroutine<Unit> { cont ->
                val started = RepeatOnLifecycleObserver(Lifecycle.Event.upTo(state)!!, launchedJob, scope, Lifecycle.Event.downFrom(state)!!, cont, Mutex(), block)
                observer = started
                lifecycle.addObserver(started)
            }
        } finally {
            (launchedJob.element as Job?)?.cancel()
            // observer stays null if the suspension ended before addObserver, and then nothing is
            // removed.
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
