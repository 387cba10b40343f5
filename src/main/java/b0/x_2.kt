package b0

/** A drag delta along the scroll axis ([a]) and whether the direction is reversed ([b]). */
class x_2(@JvmField val a: Float, @JvmField val b: Boolean)
