package sizing

/** Coil's Size. */
typealias TargetSize = image.size.Size

/** Coil's Scale. */
typealias Scale = image.size.Scale
