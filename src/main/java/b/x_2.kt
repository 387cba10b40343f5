package b

/** What a wrapped back callback is registered with: the info and the callback holder. */
class x_2(@JvmField val info: Any?, @JvmField val callback: Any?)
