/*
 * Shared composable lambda instance wrapping NoOpLambda4, so invoking it does nothing.
 */
package app.flow;

public abstract class ScreenContentHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(127448943, false, NoOpLambda4.INSTANCE);
}
