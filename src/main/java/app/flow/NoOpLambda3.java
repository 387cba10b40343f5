/*
 * Three-argument lambda that returns Unit; it only unboxes the third argument, which throws if
 * that argument is not a Number.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoOpLambda3 implements Function3 {
    public static final NoOpLambda3 INSTANCE = new NoOpLambda3();
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj3).intValue();
        return Unit.INSTANCE;
    }
}
