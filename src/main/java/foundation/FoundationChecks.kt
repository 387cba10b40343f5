/*
 * Throws IllegalStateException with the message; its Nothing type lets callers end a branch.
 */
package foundation

/** compose-foundation's throwIllegalStateException helper. */
object FoundationChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
