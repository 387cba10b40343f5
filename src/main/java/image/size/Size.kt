package image.size

import com.bumptech.glide.i_2

/**
 * 尺寸数据类
 *
 * @property width 宽度
 * @property height 高度
 */
data class Size(
    val width: i_2,  // 宽度维度
    val height: i_2, // 高度维度
) {
    /**
     * One shared instance with OriginalDimension on both axes.
     */
    companion object {
        /**
         * 原始尺寸常量
         */
        val ORIGINAL = Size(OriginalDimension, OriginalDimension)
    }
}
