package y

import androidx.compose.runtime.DisposableEffectResult

/** A transition effect's result with nothing to undo. */
class d1_2 : DisposableEffectResult {
    override fun dispose() {
    }
}
