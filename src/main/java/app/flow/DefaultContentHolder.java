package app.flow;

public abstract class DefaultContentHolder {
    /**
     * Built once when the class loads from the three-argument no-op. ScreenNode starts with this
     * as its content.
     */
    public static final composables.ComposableLambda content = new composables.ComposableLambda(-1092249270, NoOpLambda3.INSTANCE, false);
}
