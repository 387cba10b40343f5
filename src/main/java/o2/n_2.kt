package o2

/** A half-open range from [b] to [c], printed as "[b, c)". */
class n_2(@JvmField val b: Int, @JvmField val c: Int)
