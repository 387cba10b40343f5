/*
 * Coil size resolver that requests a square whose side is the screen's longer edge in pixels. Two
 * instances are equal when they wrap equal contexts, and hashCode agrees with that.
 */
package image.size

import android.content.Context
import coil.size.Dimension
import coil.size.SizeResolver

/**
 * 使用设备屏幕尺寸作为加载图片的大小
 *
 * @param context Context，用于获取显示尺寸
 */
class DisplaySizeFactory(val context: Context) : SizeResolver {
    /**
     * 创建尺寸
     */
    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // On a 1080 × 2400 display this gives 2400, so the requested size is 2400 × 2400.
        val maxSize = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val pixelDimension = Dimension.Pixels(maxSize)
        return Size(pixelDimension, pixelDimension)
    }

    /**
     * 判断两个对象是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is DisplaySizeFactory -> context == other.context
            else -> false
        }
    }

    /**
     * 获取哈希码
     */
    override fun hashCode() = context.hashCode()
}
