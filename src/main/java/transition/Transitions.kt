/*
 * Names the seekable transition state and exposes a transition's duration as a State.
 */
package transition

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

/** The seekable transition state (y.SeekableTransitionState). */
typealias TransitionHolder = y.SeekableTransitionState

/** A transition's total duration in nanoseconds, read as a State. */
val Transition<*>.durationState: State<Long>
    get() = object : State<Long> {
        // Reads totalDurationNanos on every access, so value follows duration changes instead of
        // keeping the first reading.
        override val value: Long get() = totalDurationNanos
    }
