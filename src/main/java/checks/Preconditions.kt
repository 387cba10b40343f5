/*
 * Always throws; the Nothing return lets callers skip code after it.
 */
package checks

/** Compose's throwIllegalArgumentException helper. */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
