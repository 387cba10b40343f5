/*
 * Returns the value unchanged, or throws NullPointerException with the message when the value is
 * null.
 */
package shortcutinfo

object Checks {
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
