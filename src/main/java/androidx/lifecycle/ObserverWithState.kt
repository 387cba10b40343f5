/*
 * Delivers lifecycle events to one observer while tracking the state that observer has reached.
 */
package androidx.lifecycle

class ObserverWithState {
    /**
     * Must be set before the first dispatchEvent, or the lateinit read throws.
     */
    lateinit var state: Lifecycle.State
    lateinit var lifecycleObserver: LifecycleEventObserver

    fun dispatchEvent(owner: LifecycleOwner?, event: Lifecycle.Event) {
        // Example: from CREATED, ON_START targets STARTED, so CREATED holds during the call; from
        // RESUMED, ON_PAUSE targets STARTED, which holds at once.
        val incomingState = event.targetState
        val currentState = state
        // the lower of both states holds while the observer is notified
        this.state = if (incomingState.compareTo(currentState) < 0) incomingState
                 else currentState
        // owner must be non-null; a null owner throws here.
        lifecycleObserver.onStateChanged(owner!!, event)
        // The incoming state is stored only after the observer returns.
        this.state = incomingState
    }
}
