@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import kotlinx.coroutines.launch
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class s0_2(
    @JvmField val c: Lifecycle.Event,
    @JvmField val j: Ref.ObjectRef<Any?>,
    @JvmField val k: CoroutineScope,
    @JvmField val l: Lifecycle.Event,
    @JvmField val m: CancellableContinuation<Unit>,
    @JvmField val n: Mutex,
    function: Function2<*, *, *>,
) : LifecycleEventObserver {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    @JvmField
    val o: SuspendLambda = function as SuspendLambda

    /**
     * The start event launches a new job that runs o under lock n, and the stop event cancels and
     * clears it. Each check is separate, so when l is ON_DESTROY the job is cancelled before m is
     * resumed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val startEvent = c
        val jobRef = this.j
        if (event == startEvent) {
            val block = r0_2(n, this.o as Function2<*, *, *>, null)
            jobRef.element = k.launch(block = block as suspend CoroutineScope.() -> Unit)
            return
        }
        if (event == l) {
            val job = jobRef.element as Job?
            if (job != null) {
                job.cancel(null)
            }
            jobRef.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            m.resumeWith(Result.success(Unit))
        }
    }
}
