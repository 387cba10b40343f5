package b0

import androidx.compose.foundation.gestures.Orientation

/** The scrolling logic's orientation, as a drag reads it. */
class f2_2(@JvmField var d: Orientation)
