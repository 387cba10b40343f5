package app.border

internal class BorderElement(
    @JvmField val shape: l1.k0_2,
    @JvmField val border: Border,
    @JvmField val brushFactory: Function1<Any?, Any?>
) : e2.d1_2() {
    override fun create(): e1.k {
        return BorderNode().also {
            it.shape = shape
            it.border = border
        }
    }

    /**
     * Copies only shape and border onto the existing node.
     */
    override fun update(node: e1.k) {
        node as BorderNode
        node.shape = shape
        node.border = border
    }

    /**
     * Equality and hashCode ignore brushFactory, so elements that differ only in it compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val thatElement = other as? BorderElement ?: return false
        return shape == thatElement.shape && border == thatElement.border
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + border.hashCode()
        return result
    }
}
