package app.border;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.Composer;

/**
 * Restart block for showDescription. It replays the call with the captured arguments and defaults
 * mask.
 */
public final class DescriptionContent implements Function2 {
    public final painting.Painter icon;
    public final ui.Modifier modifier;
    public final String text;
    public final long color;
    public final int changed;
    public final int defaultFlags;
    public DescriptionContent(painting.Painter icon, String text, ui.Modifier modifier, long color, int changed, int defaultFlags) {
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
        // Bit 0 is forced on the stored changed flags before they are updated.
        int changed = ComposeHelpers.updateChangedFlags(this.changed | i);
        DescriptionComponents.showDescription(this.icon, this.text, this.modifier, this.color, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
