package eb

/** kotlinx.coroutines' CoroutineScope. */
typealias y_2 = kotlinx.coroutines.CoroutineScope
