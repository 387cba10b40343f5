/*
 * Replays a NavHost call on recomposition with a stored controller, key, modifier, alignment, map
 * of extras and five callbacks. The callbacks reach NavHost in the same positions as the
 * constructor receives them, so reordering either list would swap handlers.
 */
package app.flow;

import androidx.navigation.NavHostController;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.compose.NavHostKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComponentContent implements Function2 {
    public final NavHostController item;
    public final Object key;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Alignment alignment;
    public final Map extras;
    public final Function1 onClick;
    public final Function1 onDrag;
    public final Function1 onDrop;
    public final Function1 onLongClick;
    public final Function1 onSelect;
    public ComponentContent(NavHostController item, Object key, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, Map extras, Function1 onClick, Function1 onLongClick, Function1 onDrag, Function1 onDrop, Function1 onSelect, int changed) {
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
        // The constructor's changed argument is discarded, so the replay always uses flags from
        // updateChangedFlags(49).
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // The nulls with default mask 1040 leave route and sizeTransform at their defaults.
        NavHostKt.NavHost(this.item, this.key, this.modifier, this.alignment, null, this.extras, this.onClick, this.onLongClick, this.onDrag, this.onDrop, null, this.onSelect, composer, changed, 0, 1040);
        return Unit.INSTANCE;
    }
}
