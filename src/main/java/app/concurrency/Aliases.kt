package app.concurrency

/** kotlinx.coroutines' CoroutineStart: DEFAULT, LAZY, ATOMIC, UNDISPATCHED. */
typealias StartMode = kotlinx.coroutines.CoroutineStart

/** kotlinx.coroutines' Job. */
typealias CancellableJob = kotlinx.coroutines.Job

/** kotlinx.coroutines' CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
