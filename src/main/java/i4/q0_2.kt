package i4

/** DataStore's state after a failed read ([b], the failure). */
class q0_2(@JvmField val b: Throwable) : w0_2()
