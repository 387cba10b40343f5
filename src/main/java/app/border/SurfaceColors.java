/*
 * Value holder for a surface's container and content colors, with equals, hashCode and toString
 * over both fields.
 */
package app.border;

import app.core.Utils;

public final class SurfaceColors {
    public final long containerColor;
    public final long contentColor;
    public SurfaceColors(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
    @Override
    public final boolean equals(Object obj) {
        int i = 0;
        if (this == obj) return true;
        if (obj != null) {
            Class<?> cls = getClass();
            if (cls == obj.getClass()) {
                SurfaceColors surfaceColors = (SurfaceColors) obj;
                long j = surfaceColors.containerColor;
                Object i2 = androidx.compose.ui.graphics.Color.Companion;
                // Equal only when the other object has exactly this class and both colors match.
                if (this.containerColor != j) {
                }
                else if (this.contentColor != surfaceColors.contentColor) {
                }
                else i = 1;
                return i != 0;
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        Object i = androidx.compose.ui.graphics.Color.Companion;
        // Combines the two hashes with multiplier 31: container 1 and content 2 give 1 * 31 + 2 =
        // 33.
        return Long.hashCode(this.contentColor) + (Long.hashCode(this.containerColor) * 31);
    }
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceColors(containerColor=");
        // appendValue writes the container color followed by the next label; the content color is
        // formatted by graphics.Colors.describe.
        Utils.appendValue(this.containerColor, sb, ", contentColor=");
        sb.append((Object) graphics.Colors.describe(this.contentColor));
        sb.append(')');
        return sb.toString();
    }
}
