/*
 * Whatever kind is, dispose casts target to y.SeekableTransitionState and calls A(null); any other
 * type throws ClassCastException.
 */
package c3

import androidx.compose.runtime.DisposableEffectResult

/** Kind 5 unbinds a seekable transition state ([target]) from its scope. */
class UnbindScopeEffectResult(@JvmField val kind: Int, @JvmField val target: Any) : DisposableEffectResult {
    override fun dispose() {
        (target as y.SeekableTransitionState).A(null)
    }
}
