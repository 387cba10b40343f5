/*
 * Compose calls dispose when the effect leaves composition or restarts, which detaches the
 * observer from the entry's lifecycle.
 */
package cleanup;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * The onDispose result of a lifecycle effect: removes the observer that the effect added to the
 * back stack entry's lifecycle.
 */
public final class ObserverRemoval implements DisposableEffectResult {
    private final androidx.navigation.NavBackStackEntry entry;
    private final LifecycleEventObserver observer;

    public ObserverRemoval(int kind, androidx.navigation.NavBackStackEntry entry, LifecycleEventObserver observer) {
        this.entry = entry;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        // Removing an observer that is no longer registered is a no-op, so a repeated dispose
        // changes nothing.
        entry.getLifecycle().removeObserver(observer);
    }
}
