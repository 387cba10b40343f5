package app.flow;

/**
 * Disposal result for effects that hold nothing, so dispose has no work to do.
 */
public final class EmptyDisposable implements runtime.DisposableResult {
    @Override
    public final void dispose() {
    }
}
