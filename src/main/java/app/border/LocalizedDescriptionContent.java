/*
 * Restart lambda that replays DescriptionComponents.showLocalizedDescription with the stored
 * vector icon, modifier and tint.
 */
package app.border;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LocalizedDescriptionContent implements Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final androidx.compose.ui.Modifier modifier;
    public final long tint;
    public LocalizedDescriptionContent(androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier modifier, long tint, int changed) {
        this.icon = icon;
        this.modifier = modifier;
        this.tint = tint;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constructor's changed argument is not kept, so every replay passes the fixed value
        // 49 through updateChangedFlags instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        DescriptionComponents.showLocalizedDescription(this.icon, this.modifier, this.tint, composer, changed);
        return Unit.INSTANCE;
    }
}
