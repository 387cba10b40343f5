/*
 * Captures every argument of a LabelComponents.label call so the composition can run it again
 * later as a Function2 taking a Composer and an Integer. invoke ignores the Integer's value,
 * refreshes the stored change flags and replays the call with the same title, modifier, colors,
 * sizes, click handler and text style.
 */
package app.border;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardContent implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function1 onClick;
    public final androidx.compose.ui.text.TextStyle shape;
    public final long containerColor;
    public final long contentColor;
    public final long focusedContainerColor;
    public final long focusedContentColor;
    public final int elevation;
    public final int minWidth;
    public final int maxWidth;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public CardContent(String title, androidx.compose.ui.Modifier modifier, long containerColor, long contentColor, long focusedContainerColor, long focusedContentColor, int elevation, boolean enabled, int minWidth, int maxWidth, Function1 onClick, androidx.compose.ui.text.TextStyle shape, int changed, int changed1, int changed2) {
        this.title = title;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.focusedContainerColor = focusedContainerColor;
        this.focusedContentColor = focusedContentColor;
        this.elevation = elevation;
        this.enabled = enabled;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.onClick = onClick;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag word gets bit 1 forced on before updateChangedFlags, the second only goes
        // through updateChangedFlags, and changed2 is passed exactly as stored, in the order label
        // expects them.
        int iX = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iX2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        LabelComponents.label(this.title, this.modifier, this.containerColor, this.contentColor, this.focusedContainerColor, this.focusedContentColor, this.elevation, this.enabled, this.minWidth, this.maxWidth, this.onClick, this.shape, composer, iX, iX2, this.changed2);
        return Unit.INSTANCE;
    }
}
