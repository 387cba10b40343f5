/*
 * Composes a dialog destination's content for one back stack entry, as a two-argument composable
 * block that takes the composer and the changed flags.
 */
package app.flow;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content that DialogHost shows inside a dialog destination's owners: the destination's own
 * content for its back stack entry.
 */
public final class EntryContent implements Function2 {
    private final ScreenNode node;
    private final androidx.navigation.NavBackStackEntry entry;

    public EntryContent(int kind, ScreenNode node, androidx.navigation.NavBackStackEntry entry) {
        this.node = node;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags' low two bits are 2 (the inputs are unchanged) and the composer
        // is skipping, the earlier output stays; otherwise the destination's Function3 content
        // runs with the entry, the composer and flags of 0.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ((Function3) node.content).invoke(entry, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
