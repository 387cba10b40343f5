package app.coroutine

/** A library singleton that the cache-directory lambda loads before it resolves the directory. */
object f_2 {
    @JvmField
    val a: Unit = Unit
}
