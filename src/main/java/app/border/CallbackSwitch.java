/*
 * Wraps a no-argument callback as a Function0 whose result depends on kind. Kinds 0 and 2 run the
 * action only when it is non-null and return whether it ran. Kind 3 runs it and returns Unit. Kind
 * 1 and every other value run it and return true.
 */
package app.border;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackSwitch implements Function0 {
    public final int kind;
    public final Function0 action;
    public CallbackSwitch(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }
    @Override
    public final Object invoke() {
        // kind is fixed at construction, so an instance always takes the same branch; for example,
        // kind 2 with a null action returns false without calling anything.
        switch (this.kind) {
            case 0: {
                boolean zInvoke;
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    zInvoke = true;
                } else {
                    zInvoke = false;
                }
                return Boolean.valueOf(zInvoke);
            }
            case 1: {
                this.action.invoke();
                return Boolean.TRUE;
            }
            case 2: {
                boolean zInvoke;
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    zInvoke = true;
                } else {
                    zInvoke = false;
                }
                return Boolean.valueOf(zInvoke);
            }
            case 3: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Boolean.TRUE;
            }
        }
    }
}
