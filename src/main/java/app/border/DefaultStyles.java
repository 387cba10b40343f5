/*
 * Exposes the Border.Preload colors and the OutlineStyle.DEFAULT shape as shared static defaults.
 */
package app.border;

public abstract class DefaultStyles {
    public static final Border defaultColors = Border.Preload;
    public static final OutlineStyle defaultShapes = OutlineStyle.DEFAULT;
}
