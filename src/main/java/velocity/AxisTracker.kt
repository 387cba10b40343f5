/*
 * Wraps one one-dimensional Compose velocity tracker and reads its velocity with a cap.
 */
package velocity

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** Tracks the velocity along one axis. */
class AxisTracker {
    /**
     * False: the samples are positions, not deltas.
     */
    val tracker = VelocityTracker1D(false)

    /** The velocity, capped at [maximumVelocity] either way. */
    fun calculate(maximumVelocity: Float): Float = tracker.calculateVelocity(maximumVelocity)
}
