package app.flow;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Effect body that attaches a membership observer to the host's lifecycle. The result it returns
 * detaches that same observer on disposal.
 */
public final class LifecycleRegistration implements Function1 {
    public final navigation.BackStackEntry host;
    public final boolean addOnStart;
    public final List targets;
    public LifecycleRegistration(navigation.BackStackEntry host, List targets, boolean addOnStart) {
        this.host = host;
        this.addOnStart = addOnStart;
        this.targets = targets;
    }
    @Override
    public final Object invoke(Object obj) {
        runtime.EffectScope effect = (runtime.EffectScope) obj;
        navigation.BackStackEntry host = this.host;
        ListMembershipObserver listMembershipObserver = new ListMembershipObserver(host, this.targets, this.addOnStart);
        host.impl.lifecycle.addObserver(listMembershipObserver);
        return new cleanup.ObserverRemoval(1, host, listMembershipObserver);
    }
}
