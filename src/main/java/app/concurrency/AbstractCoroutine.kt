/*
 * Implements a coroutine that is both its own Job, through JobSupport, and the Continuation its
 * body resumes, so the body's result becomes the job's completion. The constructor attaches it to
 * the parent's Job and puts it into its own context, and start runs the body in the chosen mode
 * with this object as continuation. resumeWith turns the result into a completion state;
 * onCompletionInternal then routes it to onSuccess or onFailure, and subclasses react in
 * afterCompletion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.concurrency

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.wrapWithContinuationImpl
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CoroutineStart

public abstract class AbstractCoroutine<in T>(
 parentContext: CoroutineContext,
 initParentJob: Boolean,
) : JobSupport(initParentJob), Continuation<T>, CoroutineScope {
 init {
  // Runs before context is assigned, since initializers run in declaration order; a parent context
  // with no Job passes null.
  this.initParentJob(parentContext[Job])
 }

 @Suppress("LeakingThis")
 public final override val context: CoroutineContext = parentContext + this

 final override val coroutineContext: CoroutineContext
  get() = context

 // kotlinx.coroutines keeps JobSupport's hook for this internal, so it cannot be overridden here and
 // JobSupport rethrows such an exception itself.
 final fun handleCompletionException(cause: CompletionHandlerException) {
  handleCoroutineException(context, cause)
 }

 public final override fun cancellationExceptionMessage(): String = "${javaClass.simpleName} was cancelled"

 final override fun onCompletionInternal(state: Any?) {
  // Failures arrive wrapped in CompletedExceptionally, and resumeWith always creates them with
  // handled set to false.
  if (state is CompletedExceptionally) {
   onFailure(state.cause, state.handled)
  } else {
   @Suppress("UNCHECKED_CAST")
   onSuccess(state as T)
  }
 }

 public final override fun resumeWith(result: Result<T>) {
  val exception = result.exceptionOrNull()
  // Reached through JobSupport: kotlinc fails on this internal member called on the subclass.
  val state = (this as JobSupport).makeCompletingOnce(if (exception == null) result.getOrNull() else CompletedExceptionally(exception, false))
  // Completion is deferred until the children finish, and afterCompletion runs later.
  if (state === COMPLETING_WAITING_CHILDREN) return
  // Reached only once completion is final; BlockingCoroutine uses this hook to wake its waiting
  // thread.
  afterCompletion(state)
 }

 public open fun onFailure(cause: Throwable, handled: Boolean) { }
 public open fun onSuccess(value: T) { }

 // Start modes by ordinal: default, lazy, atomic, undispatched.
 public fun start(start: CoroutineStart, receiver: AbstractCoroutine<*>, block: suspend AbstractCoroutine<*>.() -> T) {
  when (start.ordinal) {
   0 -> block.startCoroutineCancellable(receiver, this)
   1 -> { }
   2 -> block.startCoroutine(receiver, this)
   3 -> {
    val continuation = probeCoroutineCreated(this)
    val value = try {
     val context = continuation.context
     val oldValue = updateThreadContext(context, null)
     try {
      probeCoroutineResumed(continuation)
      // Compiled suspend lambdas extend BaseContinuationImpl and take the continuation as an extra
      // argument, while other blocks are wrapped before being called.
      if (block !is BaseContinuationImpl) {
       block.wrapWithContinuationImpl(receiver, continuation)
      } else {
       @Suppress("UNCHECKED_CAST")
       (block as Function2<AbstractCoroutine<*>, Continuation<T>, Any?>).invoke(receiver, continuation)
      }
     } finally {
      restoreThreadContext(context, oldValue)
     }
    } catch (e: Throwable) {
     // A DispatchException is unwrapped so the coroutine fails with the underlying cause.
     val cause = if (e is DispatchException) e.cause else e
     continuation.resumeWith(Result.failure(cause))
     return
    }
    // COROUTINE_SUSPENDED means the body will resume the continuation later; any other value
    // completes the coroutine now, on this thread.
    if (value !== COROUTINE_SUSPENDED) {
     @Suppress("UNCHECKED_CAST")
     continuation.resumeWith(Result.success(value as T))
    }
   }
   else -> throw NoWhenBranchMatchedException()
  }
 }
}
