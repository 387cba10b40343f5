package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.scroll.ActionLambda;
import runtime.Composer;
import runtime.EffectRunner;

public final class ScreenContent implements Function2 {
    public final navigation.BackStackEntry host;
    public final WindowNavigator state;
    public final saveable.StateHolder colors;
    public final snapshots.StateList shapes;
    public final ScreenNode node;
    public ScreenContent(navigation.BackStackEntry host, WindowNavigator state, saveable.StateHolderImpl colors, snapshots.StateList shapes, ScreenNode node) {
        this.host = host;
        this.state = state;
        this.colors = colors;
        this.shapes = shapes;
        this.node = node;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no input changed. If the composer can also skip, the whole
        // body is bypassed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            navigation.BackStackEntry host = this.host;
            boolean hostChanged = composer.changedInstance(host);
            WindowNavigator state = this.state;
            boolean changed = hostChanged | composer.changedInstance(state);
            Object rememberedValue = composer.rememberedValue();
            // The effect lambda is rebuilt only when host or state changed, or when nothing has
            // been remembered yet.
            if (changed || rememberedValue == runtime.ComposerDefaults.EMPTY) {
                rememberedValue = new ActionLambda(this.shapes, host, state, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            // Keyed on host, so a different entry disposes the old effect and runs the new one.
            EffectRunner.disposableEffect(host, (Function1) rememberedValue, composer);
            composables.ComposableLambda content = composables.ComposableLambdas.remember(-497631156, new EntryContent(0, this.node, host), composer);
            com.bumptech.glide.i_2.c(host, this.colors, content, composer, 384);
        }
        return Unit.INSTANCE;
    }
}
