package app.border;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import records.ItemRecord;
import runtime.ComposeHelpers;
import runtime.Composer;
import sections.ItemSections;
import text.TextStyle;
import transition.TransitionHolder;

/**
 * One restart block type serving several composables. Kind selects both the call and how first and
 * second are cast.
 */
public final class DelegatingContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    /**
     * The constructor order is changed, kind, first, second, which differs from the field order.
     */
    public DelegatingContent(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            case 0: {
                TextStyle textStyle = (TextStyle) this.first;
                Function2 function2 = (Function2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 0 to 4 force bit 0 before updating the flags.
                i = ComposeHelpers.updateChangedFlags(this.changed | 1);
                LabelComponents.provideStyle(textStyle, function2, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                ItemRecord itemRecord = (ItemRecord) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ItemSections.section(itemRecord, function1, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                // If first or second does not match the type expected for this kind, a
                // ClassCastException is thrown.
                androidx.appcompat.widget.e0_2 e0_2Var = (androidx.appcompat.widget.e0_2) this.first;
                Function2 function22 = (Function2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ComposeHelpers.provide(e0_2Var, function22, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.appcompat.widget.e0_2[] e0_2Arr = (androidx.appcompat.widget.e0_2[]) this.first;
                Function2 function23 = (Function2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                i = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ComposeHelpers.provideAll(e0_2Arr, function23, composer, i);
                return Unit.INSTANCE;
            }
            case 4: {
                TransitionHolder transition = (TransitionHolder) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // Second is passed to render as it is, without a cast.
                transition.render(this.second, composer, i2);
                return Unit.INSTANCE;
            }
            default: {
                composables.ComposableLambda composable = (composables.ComposableLambda) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other cases, bit 0 is set after the update here, so the result always
                // has it set.
                int i3 = ComposeHelpers.updateChangedFlags(this.changed) | 1;
                composable.call(this.second, composer, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
