package app.border;

public abstract class Defaults {
    /**
     * Always 0, assigned once when the class loads.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        int marker = graphics.Color.MARKER;
    }
}
