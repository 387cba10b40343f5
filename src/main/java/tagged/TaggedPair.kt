package tagged

/** Two values under a [kind] tag. */
class TaggedPair(val kind: Int, val first: Any?, val second: Any?)
