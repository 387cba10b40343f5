/*
 * Throws IllegalStateException with the message; the Nothing return type tells callers it never
 * returns.
 */
package errors

/** Compose's throwIllegalStateException helper (what `error()` does). */
object ErrorHelper {
    @JvmStatic
    fun raise(message: String): Nothing = throw IllegalStateException(message)
}
