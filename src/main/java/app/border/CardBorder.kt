/*
 * Holds the borders for the default, focused and pressed states as a value. Two instances are
 * equal only when all three borders match, and hashCode combines the same three with the usual 31
 * multiplier.
 */
package app.border

class CardBorder(
    val border: Border,
    val focusedBorder: Border,
    val pressedBorder: Border
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check treats null, or an object of any other class, as unequal.
        if (other == null || javaClass != other.javaClass) return false

        other as CardBorder

        if (border != other.border) return false
        if (focusedBorder != other.focusedBorder) return false
        if (pressedBorder != other.pressedBorder) return false
        return true
    }

    override fun hashCode(): Int {
        var result = border.hashCode()
        result = 31 * result + focusedBorder.hashCode()
        result = 31 * result + pressedBorder.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardBorder(border=$border, focusedBorder=$focusedBorder, pressedBorder=$pressedBorder)"
    }
}
