package b

/** AndroidX Activity's BackEventCompat. */
typealias c_2 = androidx.activity.BackEventCompat

/** The block a HandlerContext posts (scheduleResumeAfterDelay). */
typealias e_2 = Runnable
