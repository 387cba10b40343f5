/*
 * Effect result with an empty dispose, for effects with nothing to undo.
 */
package app.flow;

public final class EmptyDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
