/*
 * Replays one of six composable calls on recomposition, chosen by kind, using two stored arguments
 * whose types depend on kind. Kind 0 provides a text style and kind 1 draws an app icon section.
 * Kinds 2 and 3 provide one or several composition local values, and kind 4 drives a Transition
 * toward a target state. Any other kind invokes a stored composable lambda with the second
 * argument. Callers must pair kind with matching first and second types, because each branch casts
 * them and throws ClassCastException on a mismatch.
 */
package app.border;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import app.settings.PackageComposablesKt;
import activitylist.ItemRecord;

public final class DelegatingContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    public DelegatingContent(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        // Every branch treats the first argument as the Composer and casts the second to Integer
        // without using its value; the stored flags are refreshed before each replay.
        switch (this.kind) {
            case 0: {
                TextStyle textStyle = (TextStyle) this.first;
                Function2 function2 = (Function2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, changed 6 becomes updateChangedFlags(7) before ProvideStyle runs.
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StyleProviderKt.ProvideStyle(textStyle, function2, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                ItemRecord itemRecord = (ItemRecord) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PackageComposablesKt.AppIconSection(itemRecord, function1, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 stores a single ProvidedValue and kind 3 an array; each reaches the
                // CompositionLocalProvider overload that matches the stored type.
                androidx.compose.runtime.ProvidedValue e0_2Var = (androidx.compose.runtime.ProvidedValue) this.first;
                Function2 function22 = (Function2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(e0_2Var, function22, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.ProvidedValue[] e0_2Arr = (androidx.compose.runtime.ProvidedValue[]) this.first;
                Function2 function23 = (Function2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(e0_2Arr, function23, composer, i);
                return Unit.INSTANCE;
            }
            case 4: {
                Transition transition = (Transition) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Second is passed to animateTo as it is, without a cast.
                transition.animateTo$animation_core_release(this.second, composer, i2);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.internal.ComposableLambda composable = (androidx.compose.runtime.internal.ComposableLambda) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, bit 1 is ORed in after updateChangedFlags rather than
                // before, and the result becomes the lambda's flag argument.
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                composable.invoke(this.second, composer, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
