package e0

/** Compose foundation-layout's OffsetPxNode: the offset block ([offset], density to IntOffset) and whether it follows RTL ([rtlAware]). */
class OffsetPxNode(@JvmField var offset: (Any?) -> Any?, @JvmField var rtlAware: Boolean)
