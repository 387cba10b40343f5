/*
 * Receives diagnostic logging and numbered result reports with an optional payload.
 */
package diagnostics

/** Receives the profile installer's diagnostics and results. */
interface DiffCallback {
    fun logCompressedDiagnostic()

    fun reportResult(resultCode: Int, result: Any?)
}
