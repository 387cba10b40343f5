package image.size

/**
 * 尺寸数据类 (Coil's own size)
 *
 * @property width 宽度
 * @property height 高度
 */
typealias Size = coil.size.Size
