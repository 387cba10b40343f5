/*
 * Throws IllegalStateException with the given message, so the call never returns.
 */
package ui

/** compose-ui's throwIllegalStateException helper. */
object UiChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
