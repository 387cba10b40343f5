/*
 * Effect result whose dispose does nothing, for effects that need no cleanup.
 */
package app.border;

public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
