package app.flow;

public abstract class ScreenContentHolder {
    /**
     * Shared content built once when the class loads, wrapping the four-argument no-op.
     */
    public static final composables.ComposableLambda content = new composables.ComposableLambda(127448943, NoOpLambda4.INSTANCE, false);
}
