@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lazy

/** Compose foundation's LazyListIntervalContent, the LazyListScope that a LazyColumn's content runs in. */
typealias LazyListBuilder = androidx.compose.foundation.lazy.LazyListIntervalContent
