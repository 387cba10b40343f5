@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("DEPRECATION")

package app.core

/** Compose foundation's OverscrollConfiguration. */
typealias w0_2 = androidx.compose.foundation.OverscrollConfiguration

/** Compose foundation's AndroidEdgeEffectOverscrollFactory (the copy in this package). */
typealias g_2 = EdgeEffectOverscrollFactory

/** Compose foundation's OverscrollEffect, as the scrolling logic holds it. */
typealias OverscrollHandler = androidx.compose.foundation.OverscrollEffect

/** The same OverscrollEffect, as the fling hands it the fling. */
typealias OverscrollController = androidx.compose.foundation.OverscrollEffect

/** Compose foundation's MutatePriority. */
typealias ScrollPriority = androidx.compose.foundation.MutatePriority

/** The same MutatePriority, under its compiled name. */
typealias r0_2 = androidx.compose.foundation.MutatePriority

/** Compose runtime's State. */
typealias ValueHolder = androidx.compose.runtime.State<Any?>

/** Compose runtime's MutableState. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
