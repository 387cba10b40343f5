/*
 * Reads the platform's scroll friction afresh on every access, for fling calculations.
 */
package fling

import android.view.ViewConfiguration

object FlingDefaults {
    /** The platform's scroll friction. */
    val friction: Float get() = ViewConfiguration.getScrollFriction()
}
