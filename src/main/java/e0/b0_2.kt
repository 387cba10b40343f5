package e0

/** Compose foundation-layout's OffsetPxNode: the offset block ([w], density to IntOffset) and whether it follows RTL ([x]). */
class b0_2(@JvmField var w: (Any?) -> Any?, @JvmField var x: Boolean)
