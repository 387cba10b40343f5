/*
 * Serves as a DisposableEffect result whose dispose does nothing when the effect leaves.
 */
package e5

import androidx.compose.runtime.DisposableEffectResult

/** An effect result with nothing to undo. */
class EmptyEffectResult : DisposableEffectResult {
    override fun dispose() {
    }
}
