package b

/** The block a HandlerContext posts (scheduleResumeAfterDelay). */
typealias e_2 = Runnable
