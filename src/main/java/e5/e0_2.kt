package e5

import androidx.compose.runtime.DisposableEffectResult

/** An effect result with nothing to undo. */
class e0_2 : DisposableEffectResult {
    override fun dispose() {
    }
}
