/*
 * Four-argument lambda that returns Unit; it only unboxes the fourth argument, which throws if
 * that argument is not a Number.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class NoOpLambda4 implements Function4 {
    public static final NoOpLambda4 INSTANCE = new NoOpLambda4();
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj4).intValue();
        return Unit.INSTANCE;
    }
}
