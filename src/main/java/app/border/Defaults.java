/*
 * Holds a static default index of 0, set once when the class initializes.
 */
package app.border;

public abstract class Defaults {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        Object marker = androidx.compose.ui.graphics.Color.Companion;
    }
}
