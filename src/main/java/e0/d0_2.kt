package e0

import androidx.compose.ui.unit.Dp

/** Compose foundation-layout's OffsetNode: x ([w]), y ([x]) and whether it follows RTL ([A]). */
class d0_2(var w: Dp, var x: Dp, @JvmField var A: Boolean)
