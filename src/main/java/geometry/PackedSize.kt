/*
 * Keeps a Compose Size as its raw Long and tests emptiness without building a Size.
 */
package geometry

/** Compose geometry's Size by its packed value (width in the high half, height in the low half). */
class PackedSize(@JvmField val packedValue: Long) {
    /**
     * Example: a size of 10f by 0f is empty, because the low half reads 0f.
     */
    companion object {
        /** Size.isEmpty: either side is 0 or less. */
        @JvmStatic
        fun isEmpty(packedValue: Long): Boolean =
            Float.fromBits((packedValue shr 32).toInt()) <= 0f || Float.fromBits(packedValue.toInt()) <= 0f
    }
}
