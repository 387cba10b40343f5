package androidx.lifecycle

class c0_2 {
    lateinit var a: Lifecycle.State
    lateinit var b: LifecycleEventObserver

    fun a(owner: LifecycleOwner?, event: Lifecycle.Event) {
        val incomingState = event.targetState
        val currentState = a
        // the lower of both states holds while the observer is notified
        this.a = if (incomingState.compareTo(currentState) < 0) incomingState
                 else currentState
        // owner must be non-null; a null owner throws here.
        b.onStateChanged(owner!!, event)
        // The incoming state is stored only after the observer returns.
        this.a = incomingState
    }
}
