package gestures

/** A drag's offset, animated back to rest by [offsetAnimation]. */
class DragOffsetState(@JvmField val offsetAnimation: motion.Animatable)
