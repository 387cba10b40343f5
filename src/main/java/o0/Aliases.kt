package o0

typealias SqlQuery = databinding.SqlQuery

/** Compose's Recomposer.State. */
typealias b2_2 = androidx.compose.runtime.Recomposer.State

/** Compose's MutableState. */
typealias d1_2<T> = androidx.compose.runtime.MutableState<T>

/** Compose's State. */
typealias w2_2<T> = androidx.compose.runtime.State<T>

/** Compose's MutableFloatState. */
typealias j1_2 = androidx.compose.runtime.MutableFloatState

/** Compose runtime's CompositionLocalAccessorScope. */
typealias t1_2 = androidx.compose.runtime.CompositionLocalAccessorScope

/** Compose runtime's CompositionLocal. */
typealias x2_2 = androidx.compose.runtime.CompositionLocal<*>

/** Compose runtime's ControlledComposition. */
typealias x_2 = androidx.compose.runtime.ControlledComposition

/** Compose's MutableState, over any value. */
typealias n1_2 = androidx.compose.runtime.MutableState<Any?>
