package image.size

typealias PixelDimension = coil.size.Dimension.Pixels
typealias SizeFactory = coil.size.SizeResolver

typealias Scale = coil.size.Scale
