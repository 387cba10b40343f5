package v

/** androidx.collection's MutableObjectFloatMap. */
typealias h0_2<K> = androidx.collection.MutableObjectFloatMap<K>
