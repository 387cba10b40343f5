/*
 * Gives, for each lifecycle state, the one event that moves a step down or up, or null where no
 * step exists in that direction. Walking between two states means calling one of these repeatedly.
 */
package androidx.lifecycle

/**
 * Maps each Lifecycle.State to the single event that leaves it downward ([downFrom]) or upward ([upFrom]).
 */
object LifecycleEventSteps {
    @JvmStatic
    fun downFrom(state: Lifecycle.State): Lifecycle.Event? {
        var event: Lifecycle.Event? = null
        when (state) {
            // DESTROYED and INITIALIZED give null because no event leaves them downward.
            Lifecycle.State.DESTROYED -> {
                event = null
            }
            Lifecycle.State.INITIALIZED -> {
                event = null
            }
            Lifecycle.State.CREATED -> {
                event = Lifecycle.Event.ON_DESTROY
            }
            Lifecycle.State.STARTED -> {
                event = Lifecycle.Event.ON_STOP
            }
            Lifecycle.State.RESUMED -> {
                event = Lifecycle.Event.ON_PAUSE
            }
        }

        return event
    }

    @JvmStatic
    fun upFrom(state: Lifecycle.State): Lifecycle.Event? {
        var event: Lifecycle.Event? = null
        when (state) {
            Lifecycle.State.DESTROYED -> {
                event = null
            }
            // Example: going from INITIALIZED to RESUMED takes three calls, giving ON_CREATE, then
            // ON_START, then ON_RESUME.
            Lifecycle.State.INITIALIZED -> {
                event = Lifecycle.Event.ON_CREATE
            }
            Lifecycle.State.CREATED -> {
                event = Lifecycle.Event.ON_START
            }
            Lifecycle.State.STARTED -> {
                event = Lifecycle.Event.ON_RESUME
            }
            // RESUMED is the top state and DESTROYED is final, so neither has an upward event.
            Lifecycle.State.RESUMED -> {
                event = null
            }
        }

        return event
    }
}
