package app.border;

public abstract class Dimens {
    public static final float defaultSpacing;

    static {
        shapes.Shape shape = shapes.Shapes.DEFAULT;
        // Spacing of 20, used for the fallback size modifier in DescriptionComponents.
        defaultSpacing = 20;
    }
}
