package i4

/** DataStore's state holding read data ([b], the value; [a], the version). */
class c_2(@JvmField val b: Any?, @JvmField val a: Int) : w0_2()
