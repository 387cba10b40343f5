/*
 * Throws Compose runtime's internal-error IllegalStateException, wrapping the caller's message in
 * the runtime's fixed text.
 */
package runtime

/** compose-runtime's composeRuntimeError. */
object RuntimeChecks {
    @JvmStatic
    fun fail(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message). Please report to Google or use https://goo.gle/compose-feedback")
}
