/*
 * Flow collector that casts each emitted value to events.Event and discards it, returning Unit at
 * once without suspending.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCallback implements FlowCollector {
    public static final UnitCallback INSTANCE = new UnitCallback();
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        events.Event event = (events.Event) obj;
        return Unit.INSTANCE;
    }
}
