package c1

/** The snapshot system's lock and its list of global write observers. */
object o_2 {
    @JvmField
    val c = Any()

    @JvmField
    val i: MutableList<(Any?) -> Unit> = ArrayList()
}
