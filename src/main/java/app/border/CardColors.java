/*
 * Holds six packed color values for a card's resting, focused and pressed states, paired as
 * container and content. Instances compare by value: equals, hashCode and toString all read the
 * same six fields, so a new field must be added to all three to keep equal objects hashing alike.
 */
package app.border;

import app.core.Utils;

public final class CardColors {
    public final long containerColor;
    public final long contentColor;
    public final long focusedContainerColor;
    public final long focusedContentColor;
    public final long pressedContainerColor;
    public final long pressedContentColor;
    public CardColors(long containerColor, long contentColor, long focusedContainerColor, long focusedContentColor, long pressedContainerColor, long pressedContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.focusedContainerColor = focusedContainerColor;
        this.focusedContentColor = focusedContentColor;
        this.pressedContainerColor = pressedContainerColor;
        this.pressedContentColor = pressedContentColor;
    }
    @Override
    public final boolean equals(Object obj) {
        int z = 0;
        if (this == obj){
            return true;}
        if (obj == null){
            return false;}
        // Only an object of exactly this class can be equal. The chain of empty branches leaves z
        // at 0 on the first differing field, and z becomes 1 only when all six pairs match, so two
        // instances that differ only in pressedContentColor return false.
        if (getClass() == obj.getClass()) {
            CardColors cardColors = (CardColors) obj;
            long j = cardColors.containerColor;
            Object i = androidx.compose.ui.graphics.Color.Companion;
            if (this.containerColor != j) {
            }
            else if (this.contentColor != cardColors.contentColor) {
            }
            else if (this.focusedContainerColor != cardColors.focusedContainerColor) {
            }
            else if (this.focusedContentColor != cardColors.focusedContentColor) {
            }
            else if (this.pressedContainerColor != cardColors.pressedContainerColor) {
            }
            else if (this.pressedContentColor != cardColors.pressedContentColor){
            } else z = 1;
            return z != 0;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        Object i = androidx.compose.ui.graphics.Color.Companion;
        int iHashCode_impl = Long.hashCode(this.containerColor);
        // Folds the fields in declaration order: containerColor's hash times 31 seeds
        // Utils.hashUlong for contentColor, each result feeds the next call with factor 31, and
        // pressedContentColor's plain Long hash is added last.
        return Long.hashCode(this.pressedContentColor) + Utils.hashUlong(this.pressedContainerColor, Utils.hashUlong(this.focusedContentColor, Utils.hashUlong(this.focusedContainerColor, Utils.hashUlong(this.contentColor, iHashCode_impl * 31, 31), 31), 31), 31);
    }
    public final String toString() {
        // Each Utils.appendValue call writes one color and then the label of the following field,
        // so every label is written just after the value before it. The last color is formatted
        // directly through graphics.Colors.describe before the closing parenthesis.
        StringBuilder sb = new StringBuilder("CardColors(containerColor=");
        Utils.appendValue(this.containerColor, sb, ", contentColor=");
        Utils.appendValue(this.contentColor, sb, ", focusedContainerColor=");
        Utils.appendValue(this.focusedContainerColor, sb, ", focusedContentColor=");
        Utils.appendValue(this.focusedContentColor, sb, ", pressedContainerColor=");
        Utils.appendValue(this.pressedContainerColor, sb, ", pressedContentColor=");
        sb.append((Object) graphics.Colors.describe(this.pressedContentColor));
        sb.append(')');
        return sb.toString();
    }
}
