/*
 * Runs one of nine suspend actions chosen by kind, casting target to the type that action needs;
 * the invoke argument is never read. Kinds 1 and 5 also read value, which only the secondary
 * constructor sets and which otherwise stays 0. Every branch returns Unit except kind 6, which
 * yields the awaited job's result or suspends until the job completes.
 */
package app.core

import android.content.Context
import android.widget.Toast
import callbacks.Callback
import coroutines.AwaitContinuation
import coroutines.CompletedExceptionally
import coroutines.CoroutineHelpers
import coroutines.DeferredJob
import coroutines.DisposeOnCancel
import coroutines.Incomplete
import coroutines.JobSupport
import coroutines.ResumeOnCompletion
import flow.BlockFlow
import flow.FlowOperators
import coroutines.flow.TransformBlock
import gestures.DragOffsetState
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import lazylist.ListScrollState
import motion.AnimationRunner
import motion.AnimationSpecs
import motion.Animations
import pointer.PointerInputNode
import producer.ProducerBlock
import screen.ScreenCollector
import state.IntState
import sync.SyncTask
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import coil.compose.AsyncImagePainter

class SuspendLambdaTask(private val kind: Int, private val target: Any?) : suspend (Any?) -> Any? {
    private var value: Int = 0

    /**
     * Takes target, value and kind in that order, unlike the primary constructor, which takes kind
     * then target.
     */
    constructor(target: Any?, value: Int, kind: Int) : this(kind, target) {
        this.value = value
    }

    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                com.bumptech.glide.g_2.bringIntoView(target as FocusableNode, null)
                return Unit
            }
            1 -> {
                // Jumps to the item at `value` and forces a remeasure
                val state = target as ListScrollState
                val position = state.scrollPosition
                // The item animator is reset and its key map dropped only when the list is not
                // already at index value with offset 0; for value 3 at index 3 with offset 0, the
                // animator is kept.
                if ((position.index as IntState).intValue() != value || (position.scrollOffset as IntState).intValue() != 0) {
                    val animator = state.itemAnimator
                    animator.reset()
                    animator.keyIndexMap = null
                }
                position.requestPosition(value, 0)
                position.lastKnownKey = null
                // No remeasure is forced when remeasurement is null.
                state.remeasurement?.forceRemeasure()
                return Unit
            }
            2 -> {
                val animatable = (
                        target as DragOffsetState
                        ).offsetAnimation as Animatable<Float, AnimationVector1D>
                val spec = AnimationSpecs.springSpec(1, 0.5f)
                // Suspends until the drag offset has sprung back to 0.
                Animations.animateTo(animatable, 0.0f, spec, Callback(19))
                return Unit
            }
            3 -> {
                val model = target as AsyncImagePainter
                val source = BlockFlow(ProducerBlock(androidx.lifecycle.b1_2(16, model), null))
                val transform = androidx.lifecycle.k(20, model, null)
                // Flat-maps the producer flow through the transform and suspends while collecting
                // every emission into the painter's ScreenCollector.
                val merged = FlowOperators.flatMap(source, TransformBlock(transform, null))
                merged.collect(ScreenCollector(model))
                return Unit
            }
            4 -> {
                (target as SyncTask).execute()
                return Unit
            }
            5 -> {
                // Uses the Int overload, so value is a string resource id; duration 1 is
                // Toast.LENGTH_LONG.
                Toast.makeText(
                    target as Context,
                    value,
                    1
                ).show()
                return Unit
            }
            6 -> {
                // Awaits the deferred job, returning at once when it has already completed
                val job: JobSupport = target as DeferredJob
                while (true) {
                    val state = JobSupport.stateUpdater.get(job)
                    if (state !is Incomplete) {
                        if (state is CompletedExceptionally) {
                            throw state.cause
                        }
                        return CoroutineHelpers.unboxState(state)
                    }
                    // A negative startInternal result loops back to re-read the state; otherwise
                    // the loop exits so the caller can suspend.
                    if (job.startInternal(state) >= 0) {
                        break
                    }
                }
                // Cancellability is set up before the completion handler is registered, and
                // cancelling the awaiter disposes that handler; awaitResult either returns the
                // value or the suspended marker.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val awaiter = AwaitContinuation(continuation.intercepted(), job)
                    awaiter.initCancellability()
                    val handle = CoroutineHelpers.invokeOnCompletion(job, ResumeOnCompletion(2, awaiter))
                    awaiter.invokeOnCancellation(DisposeOnCancel(2, handle))
                    awaiter.awaitResult()
                }
            }
            7 -> {
                AnimationRunner.runAnimation(target as AnimationRunner)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 7 lands here and calls node.invoke() with the node's
                // pointer handler as receiver.
                val node = target as PointerInputNode
                val handler = node.pointerInputEventHandler
                with(handler) {
                    node.invoke()
                }
                return Unit
            }
        }
    }
}
