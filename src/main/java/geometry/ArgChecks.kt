/*
 * Throws IllegalArgumentException with the message; its Nothing type lets callers end a branch.
 */
package geometry

object ArgChecks {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
