package app.concurrency

/** kotlinx.coroutines' CoroutineStart: DEFAULT, LAZY, ATOMIC, UNDISPATCHED. */
typealias StartMode = kotlinx.coroutines.CoroutineStart

/** kotlinx.coroutines' CoroutineScope. */
typealias y_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines' Job. */
typealias LaunchedJob = kotlinx.coroutines.Job

/** kotlinx.coroutines' Job. */
typealias CancellableJob = kotlinx.coroutines.Job

/** kotlinx.coroutines' CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
