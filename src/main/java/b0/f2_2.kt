package b0

/** The scrolling logic's orientation, as a drag reads it. */
class f2_2(@JvmField var d: h1_2)
