package b

/** AndroidX Activity's BackEventCompat. */
typealias c_2 = androidx.activity.BackEventCompat
