/*
 * Holds the mutable parts of a seekable transition as public fields that other code reads and
 * writes directly. The current state and the seek fraction are Compose snapshot state, so
 * composition sees their changes. The bound transition, the mutex, the duration and the scope are
 * plain fields.
 */
package y

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * A seekable transition state: the scope a composition binds it to ([A]),
 * its current state [k], seek fraction [q], transition [m] and mutex [t].
 */
class SeekableTransitionState {
    /** The state the transition currently rests on. */
    @JvmField
    var k: MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)

    /** How far a seek has gone towards the target (0f at the current state). */
    @JvmField
    var q: MutableFloatState = androidx.compose.runtime.mutableFloatStateOf(0f)

    /** The transition bound to this state, when one is. */
    @JvmField
    var m: Transition<Any?>? = null

    /** The mutex that animateTo and seeks run under. */
    @JvmField
    val t = androidx.compose.foundation.MutatorMutex()

    /** The bound transition. */
    val transition: Transition<Any?>? get() = m

    /** The bound transition's total duration, as last computed. */
    @JvmField
    var durationNanos: Long = 0L

    /**
     * Stays null until A stores a scope.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Replaces any earlier scope, and passing null clears it.
     */
    fun A(scope: Any?) {
        this.scope = scope
    }
}
