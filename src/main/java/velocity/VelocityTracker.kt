/*
 * Pairs two independent single-axis trackers, one for each screen axis.
 */
package velocity

/** Tracks a pointer's velocity along x and y. */
class VelocityTracker {
    val xTracker = AxisTracker()
    val yTracker = AxisTracker()
}
