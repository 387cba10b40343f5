package v

/** androidx.collection's MutableObjectFloatMap. */
typealias h0_2<K> = androidx.collection.MutableObjectFloatMap<K>

/** androidx.collection's MutableScatterSet. */
typealias p0_2 = androidx.collection.MutableScatterSet<Any?>
