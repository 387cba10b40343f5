package identity

typealias LocusKey = androidx.core.content.LocusIdCompat
