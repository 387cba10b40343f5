package o0

typealias SqlQuery = databinding.SqlQuery

/** Compose runtime's CompositionLocalAccessorScope. */
typealias t1_2 = androidx.compose.runtime.CompositionLocalAccessorScope

/** Compose runtime's CompositionLocal. */
typealias x2_2 = androidx.compose.runtime.CompositionLocal<*>
