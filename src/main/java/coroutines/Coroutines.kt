/*
 * Rebuilds the pieces of Deferred.await over a real Deferred: JobSupport turns the deferred into a
 * state value, AwaitContinuation wraps a cancellable continuation, and two handler classes join
 * them. ResumeOnCompletion is registered through CoroutineHelpers.invokeOnCompletion and resumes
 * the awaiter from the job's state once the job completes. DisposeOnCancel is registered through
 * invokeOnCancellation and disposes that registration if the awaiter is cancelled first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.launch

/** A job's state while it has not completed. */
interface Incomplete

/** The state of a job that failed or was cancelled with [cause]. */
class CompletedExceptionally(@JvmField val cause: Throwable)

/**
 * kotlinx.coroutines' JobSupport as Deferred.await reads it, over a real [deferred]: its state
 * (through [stateUpdater]) is [Incomplete] while it runs, then its value or a
 * [CompletedExceptionally].
 */
open class JobSupport(@JvmField val deferred: Deferred<Any?>) {
    /** Starts the job if it is lazy: 1 when this call started it, 0 when it had started already. */
    fun startInternal(state: Any?): Int = if (deferred.start()) 1 else 0

    /**
     * Shared by every job: the reader keeps no state, and one running marker serves every
     * incomplete job.
     */
    companion object {
        @JvmField
        val stateUpdater = StateReader()

        private val running = object : Incomplete {}
    }

    /** Reads a job's state. */
    class StateReader {
        fun get(job: JobSupport): Any? {
            val deferred = job.deferred
            // Checked first because getCompletionExceptionOrNull and getCompleted throw
            // IllegalStateException while the deferred is still running.
            if (!deferred.isCompleted) return running
            val cause = deferred.getCompletionExceptionOrNull()
            // A cancelled deferred reports its CancellationException here, so cancellation also
            // reaches awaiters as a failure.
            return if (cause != null) CompletedExceptionally(cause) else deferred.getCompleted()
        }
    }
}

/** kotlinx.coroutines' DeferredCoroutine. */
class DeferredJob(deferred: Deferred<Any?>) : JobSupport(deferred)

/** kotlinx.coroutines' top-level helpers. */
object CoroutineHelpers {
    /** The value a completed state carries. */
    @JvmStatic
    fun unboxState(state: Any?): Any? = state

    /** Job.invokeOnCompletion(handler). */
    @JvmStatic
    fun invokeOnCompletion(job: JobSupport, handler: (Throwable?) -> Unit): DisposableHandle =
        job.deferred.invokeOnCompletion(handler)

    /** launch(context, block); [mask] is the `$default` mask. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
}

/** JobSupport.AwaitContinuation: a real cancellable continuation, resumed when [job] completes. */
class AwaitContinuation(delegate: Continuation<Any?>, @JvmField val job: JobSupport) {
    /**
     * Cancellable mode lets cancellation of the awaiting coroutine end the wait instead of leaving
     * it suspended.
     */
    private val continuation = CancellableContinuationImpl(delegate, MODE_CANCELLABLE)

    /**
     * Ties the continuation to the job in the delegate's context; call it before awaitResult so
     * that this job's cancellation can cancel the wait.
     */
    fun initCancellability() = continuation.initCancellability()

    /**
     * kotlinx.coroutines accepts one such handler per continuation; registering a second one
     * throws IllegalStateException.
     */
    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = continuation.invokeOnCancellation(handler)

    fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)

    /** The result now, or COROUTINE_SUSPENDED. */
    fun awaitResult(): Any? = continuation.getResult()
}

/** ResumeAwaitOnCompletion: resumes [awaiter] with its job's value or failure. */
class ResumeOnCompletion(private val kind: Int, private val awaiter: AwaitContinuation) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The handler's cause is ignored and the state is read again; completion handlers run only
        // after the job is final, so the state is a value or a failure. Example: a deferred that
        // returned 5 resumes with Result.success(5), and one that threw IOException resumes with
        // Result.failure of that exception.
        val state = JobSupport.stateUpdater.get(awaiter.job)
        if (state is CompletedExceptionally) {
            awaiter.resumeWith(Result.failure(state.cause))
        } else {
            awaiter.resumeWith(Result.success(CoroutineHelpers.unboxState(state)))
        }
    }
}

/** DisposeOnCancel: disposes [handle] when the awaiting coroutine is cancelled. */
class DisposeOnCancel(private val kind: Int, private val handle: DisposableHandle) : (Throwable?) -> Unit {
    /**
     * Removes the completion handler, so the job does not resume an awaiter that was already
     * cancelled.
     */
    override fun invoke(cause: Throwable?) = handle.dispose()
}
