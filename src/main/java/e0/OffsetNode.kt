package e0

import androidx.compose.ui.unit.Dp

/** Compose foundation-layout's OffsetNode: [x], [y] and whether it follows RTL ([rtlAware]). */
class OffsetNode(var x: Dp, var y: Dp, @JvmField var rtlAware: Boolean)
