package y

import androidx.compose.runtime.DisposableEffectResult

/** A transition effect's result with nothing to undo. */
class EmptyEffectResult : DisposableEffectResult {
    override fun dispose() {
    }
}
