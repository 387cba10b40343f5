package v

/** androidx.collection's MutableScatterSet. */
typealias p0_2 = androidx.collection.MutableScatterSet<Any?>
