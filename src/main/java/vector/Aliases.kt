package vector

/** compose-runtime's MutableVector. */
typealias ObjectVector<T> = androidx.compose.runtime.collection.MutableVector<T>
