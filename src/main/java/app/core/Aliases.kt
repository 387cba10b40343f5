@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("DEPRECATION")

package app.core

/** Compose foundation's OverscrollConfiguration. */
typealias w0_2 = androidx.compose.foundation.OverscrollConfiguration

/** Compose foundation's AndroidEdgeEffectOverscrollFactory (the copy in this package). */
typealias g_2 = EdgeEffectOverscrollFactory
