package p0

/** Compose runtime's MutableVector. */
typealias e_2 = androidx.compose.runtime.collection.MutableVector<Any?>
