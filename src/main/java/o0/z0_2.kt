package o0

/** One read: the value read and the subscriber that read it. */
class z0_2(@JvmField val value: Any?, @JvmField val subscriber: gb.u_2)
