/*
 * Shared composable lambda instance that wraps NoOpLambda3, so invoking it does nothing.
 */
package app.flow;

public abstract class DefaultContentHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1092249270, false, NoOpLambda3.INSTANCE);
}
