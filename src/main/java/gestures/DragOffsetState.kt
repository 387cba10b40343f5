package gestures

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** A drag's offset, animated back to rest by [offsetAnimation]. */
class DragOffsetState(@JvmField val offsetAnimation: Animatable<Float, AnimationVector1D>)
