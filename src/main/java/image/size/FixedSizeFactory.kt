/*
 * Coil size resolver that always requests Size.ORIGINAL, so images load at their source
 * dimensions. Every instance equals every other one and shares ORIGINAL's hash code.
 */
package image.size

import coil.size.SizeResolver

/**
 * 使用固定大小作为加载图片的大小
 */
class FixedSizeFactory : SizeResolver {
    /**
     * 创建尺寸
     */
    override suspend fun size(): Size {
        // Always ORIGINAL.
        return Size.ORIGINAL
    }

    /**
     * 判断两个对象是否相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is FixedSizeFactory -> Size.ORIGINAL == Size.ORIGINAL
            else -> false
        }
    }

    /**
     * 获取哈希码
     */
    override fun hashCode() = Size.ORIGINAL.hashCode()
}
