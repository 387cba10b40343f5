/*
 * Lets code that holds Offsets as packed longs do Offset arithmetic: each call unpacks the values,
 * computes, and packs the result again.
 */
package app.geometry

import androidx.compose.ui.geometry.Offset

/** Offset arithmetic on packed Offsets (x in the high 32 bits, y in the low 32). */
object OffsetMath {
    fun minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

    fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    fun times(factor: Float, offset: Long): Long = (Offset(offset) * factor).packedValue

    /** Keeps x when mask has bit 1 and y when it has bit 2; the other axis becomes 0. */
    fun project(mask: Int, offset: Long): Long {
        val o = Offset(offset)
        // For example, mask 2 with (5, 7) gives (0, 7); mask 3 keeps both axes and mask 0 gives
        // (0, 0).
        return Offset(if (mask and 1 != 0) o.x else 0f, if (mask and 2 != 0) o.y else 0f).packedValue
    }
}
