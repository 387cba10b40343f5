/*
 * Replays a NavHost call on recomposition with a stored controller, NavGraph, modifier, alignment
 * and four callbacks. All three kind branches make the same call with the same arguments, so kind
 * does not change the result. The flags gain bit 1 before updateChangedFlags.
 */
package app.flow;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.compose.NavHostKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComponentContentSwitch implements Function2 {
    public final int kind;
    public final NavHostController item;
    public final androidx.navigation.NavGraph state;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Alignment alignment;
    public final Function1 onClick;
    public final Function1 onDrag;
    public final Function1 onDrop;
    public final Function1 onLongClick;
    public final int flags;
    public ComponentContentSwitch(NavHostController item, androidx.navigation.NavGraph state, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, Function1 onClick, Function1 onLongClick, Function1 onDrag, Function1 onDrop, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.state = state;
        this.modifier = modifier;
        this.alignment = alignment;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The default mask 256 is 1 << 8, marking the ninth argument, the null, as
                // defaulted so NavHost supplies its own value.
                NavHostKt.NavHost(this.item, this.state, this.modifier, this.alignment, this.onClick, this.onLongClick, this.onDrag, this.onDrop, null, composer, changed, 256);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NavHostKt.NavHost(this.item, this.state, this.modifier, this.alignment, this.onClick, this.onLongClick, this.onDrag, this.onDrop, null, composer, changed, 256);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NavHostKt.NavHost(this.item, this.state, this.modifier, this.alignment, this.onClick, this.onLongClick, this.onDrag, this.onDrop, null, composer, changed, 256);
                return Unit.INSTANCE;
            }
        }
    }
}
