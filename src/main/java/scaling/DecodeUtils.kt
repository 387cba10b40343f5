/*
 * Exposes Coil's size-multiplier calculation under a shorter name, with the same arguments and
 * result.
 */
package scaling

import coil.size.Scale

object DecodeUtils {
    /** The multiplier that fits (or fills, by [scale]) the source size into the destination size. */
    fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
        coil.decode.DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
}
