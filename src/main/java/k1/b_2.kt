package k1

/** Offset helpers on packed values (x in the high 32 bits, y in the low 32, as float bits). */
object b_2 {
    private fun pack(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

    /** The offset of [value] along one axis: 1 is x (horizontal), any other is y. */
    @JvmStatic
    fun a(axis: Int, value: Float): Long = if (axis == 1) pack(value, 0f) else pack(0f, value)

    /** The packed offset multiplied by [factor]. */
    @JvmStatic
    fun g(factor: Float, packed: Long): Long {
        val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
        return pack(x * factor, y * factor)
    }
}
