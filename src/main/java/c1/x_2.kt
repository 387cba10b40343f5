package c1

/** A snapshot helper holding the state it was built from. */
class x_2(@JvmField val state: Any?)
