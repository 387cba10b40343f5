/*
 * Throws an IllegalStateException that carries exactly the given message.
 */
package runtime

object StateChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
