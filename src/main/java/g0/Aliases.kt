package g0

/** Compose foundation's LazyListScope. */
typealias i_2 = androidx.compose.foundation.lazy.LazyListScope

/** Compose foundation's LazyListState, (firstVisibleItemIndex, firstVisibleItemScrollOffset). */
typealias b0_2 = androidx.compose.foundation.lazy.LazyListState

/** The value a lost lambda captured; DispatchLambda's constructor takes it and ignores it. */
typealias s = Any
