/*
 * Restart lambda that calls DescriptionComponents.showDescription again with the icon, text,
 * modifier, color and flag words captured on the previous run.
 */
package app.border;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DescriptionContent implements Function2 {
    public final androidx.compose.ui.graphics.painter.Painter icon;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final long color;
    public final int changed;
    public final int defaultFlags;
    public DescriptionContent(androidx.compose.ui.graphics.painter.Painter icon, String text, androidx.compose.ui.Modifier modifier, long color, int changed, int defaultFlags) {
        this.icon = icon;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced on before updateChangedFlags, while defaultFlags is passed back
        // unchanged so the same parameters are still treated as defaulted.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | i);
        DescriptionComponents.showDescription(this.icon, this.text, this.modifier, this.color, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
