/*
 * Keeps a back stack entry in a shared list while its lifecycle is started, adding it at most once
 * and removing it on stop.
 */
package app.flow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class ListMembershipObserver implements LifecycleEventObserver {
    public final boolean addOnStart;
    public final List targets;
    public final androidx.navigation.NavBackStackEntry host;
    public ListMembershipObserver(androidx.navigation.NavBackStackEntry host, List targets, boolean addOnStart) {
        this.addOnStart = addOnStart;
        this.targets = targets;
        this.host = host;
    }
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // With addOnStart set, any event adds the entry first, so ON_STOP still ends with the
        // entry removed: it is added, then removed.
        if (this.addOnStart && !this.targets.contains(this.host)) {
            this.targets.add(this.host);
        }
        if (event == Lifecycle.Event.ON_START && !this.targets.contains(this.host)) {
            this.targets.add(this.host);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            this.targets.remove(this.host);
        }
    }
}
