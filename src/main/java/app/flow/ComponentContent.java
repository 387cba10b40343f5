package app.flow;

import navigation.HostController;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import host.WorkerThread;
import runtime.ComposeHelpers;
import runtime.Composer;

/**
 * Replays a hostWithRoute call with the arguments captured at construction.
 */
public final class ComponentContent implements Function2 {
    public final HostController item;
    public final Object key;
    public final ui.Modifier modifier;
    public final ui.Alignment alignment;
    public final Map extras;
    public final Function1 onClick;
    public final Function1 onDrag;
    public final Function1 onDrop;
    public final Function1 onLongClick;
    public final Function1 onSelect;
    public ComponentContent(HostController item, Object key, ui.Modifier modifier, ui.Alignment alignment, Map extras, Function1 onClick, Function1 onLongClick, Function1 onDrag, Function1 onDrop, Function1 onSelect, int changed) {
        this.item = item;
        this.key = key;
        this.modifier = modifier;
        this.alignment = alignment;
        this.extras = extras;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onSelect = onSelect;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are always derived from the constant 49, whatever int the call receives.
        int changed = ComposeHelpers.updateChangedFlags(49);
        WorkerThread.hostWithRoute(this.item, this.key, this.modifier, this.alignment, this.extras, this.onClick, this.onLongClick, this.onDrag, this.onDrop, this.onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
