package graphics

/** The path of a GenericShape builder's receiver: the receiver itself. */
val ShapePath.path: ShapePath get() = this
