package composition

/** Compose runtime's ProvidableCompositionLocal. */
typealias ProvidableLocal<T> = androidx.compose.runtime.ProvidableCompositionLocal<T>
