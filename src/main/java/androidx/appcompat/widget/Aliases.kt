@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.appcompat.widget

/** Compose foundation's MutableIntervalList of LazyList intervals. */
typealias l0_2 = androidx.compose.foundation.lazy.layout.MutableIntervalList<androidx.compose.foundation.lazy.LazyListInterval>
