package collection

/** androidx.collection's LongList. */
typealias LongValues = androidx.collection.LongList

/** androidx.collection's MutableLongList. */
typealias MutableLongValues = androidx.collection.MutableLongList
