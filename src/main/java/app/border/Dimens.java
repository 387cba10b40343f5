/*
 * Holds a default spacing of 20, which DescriptionComponents uses as the padded size for icons.
 */
package app.border;

public abstract class Dimens {
    public static final float defaultSpacing;

    static {
        Object shape = androidx.compose.material3.ShapeDefaults.INSTANCE;
        defaultSpacing = 20;
    }
}
