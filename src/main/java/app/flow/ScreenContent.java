/*
 * Composable content for one dialog entry. It registers a disposable effect keyed on the back
 * stack entry, then wraps the ScreenNode's content in LocalOwnersProvider with the saveable state
 * holder. The effect callback is an ActionLambda over the shared shapes list, the entry and the
 * DialogNavigator, remembered until either the entry or the navigator instance changes.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.scroll.ActionLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

public final class ScreenContent implements Function2 {
    public final androidx.navigation.NavBackStackEntry host;
    public final DialogNavigator state;
    public final androidx.compose.runtime.saveable.SaveableStateHolder colors;
    public final androidx.compose.runtime.snapshots.SnapshotStateList shapes;
    public final ScreenNode node;
    public ScreenContent(androidx.navigation.NavBackStackEntry host, DialogNavigator state, androidx.compose.runtime.saveable.SaveableStateHolder colors, androidx.compose.runtime.snapshots.SnapshotStateList shapes, ScreenNode node) {
        this.host = host;
        this.state = state;
        this.colors = colors;
        this.shapes = shapes;
        this.node = node;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags whose low bits are 2 mean no input changed, so the whole body is skipped while the
        // composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.navigation.NavBackStackEntry host = this.host;
            boolean hostChanged = composer.changedInstance(host);
            DialogNavigator state = this.state;
            boolean changed = hostChanged | composer.changedInstance(state);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionLambda(this.shapes, host, state, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            // Keyed on host: a new entry disposes the old effect and runs the remembered callback
            // again.
            EffectsKt.DisposableEffect(host, (Function1) rememberedValue, composer, 0);
            // EntryContent receives the node and the entry, and the lambda is remembered so
            // recomposition reuses it.
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-497631156, true, new EntryContent(0, this.node, host), composer, 54);
            androidx.navigation.compose.NavBackStackEntryProviderKt.LocalOwnersProvider(host, this.colors, (Function2) content, composer, 384);
        }
        return Unit.INSTANCE;
    }
}
