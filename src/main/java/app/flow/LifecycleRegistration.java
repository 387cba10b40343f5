/*
 * DisposableEffect body that attaches a ListMembershipObserver to a back stack entry's lifecycle,
 * so the entry joins or leaves the shared targets list as it starts and stops. It returns a
 * cleanup.ObserverRemoval built from the same entry and observer as the effect's result.
 */
package app.flow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LifecycleRegistration implements Function1 {
    public final androidx.navigation.NavBackStackEntry host;
    public final boolean addOnStart;
    public final List targets;
    public LifecycleRegistration(androidx.navigation.NavBackStackEntry host, List targets, boolean addOnStart) {
        this.host = host;
        this.addOnStart = addOnStart;
        this.targets = targets;
    }
    @Override
    public final Object invoke(Object obj) {
        androidx.compose.runtime.DisposableEffectScope effect = (androidx.compose.runtime.DisposableEffectScope) obj;
        androidx.navigation.NavBackStackEntry host = this.host;
        ListMembershipObserver listMembershipObserver = new ListMembershipObserver(host, this.targets, this.addOnStart);
        host.getLifecycle().addObserver(listMembershipObserver);
        return new cleanup.ObserverRemoval(1, host, listMembershipObserver);
    }
}
