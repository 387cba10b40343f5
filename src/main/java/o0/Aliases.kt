package o0

typealias SqlQuery = databinding.SqlQuery

/** Compose runtime's CompositionLocalAccessorScope. */
typealias t1_2 = androidx.compose.runtime.CompositionLocalAccessorScope

/** Compose runtime's CompositionLocal. */
typealias x2_2 = androidx.compose.runtime.CompositionLocal<*>

/** Compose runtime's State. */
typealias w2_2 = androidx.compose.runtime.State<*>

/** Compose runtime's ControlledComposition. */
typealias x_2 = androidx.compose.runtime.ControlledComposition

/** Compose runtime's Recomposer.State. */
typealias b2_2 = androidx.compose.runtime.Recomposer.State
