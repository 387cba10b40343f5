package eb

/** kotlinx.coroutines' CoroutineScope. */
typealias y_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines' CancellableContinuation, as repeatOnLifecycle's observer resumes it. */
typealias h_2 = kotlinx.coroutines.CancellableContinuation<Unit>

/** kotlinx.coroutines' Job. */
typealias h1_2 = kotlinx.coroutines.Job

/** kotlinx.coroutines' CoroutineDispatcher. */
typealias t_2 = kotlinx.coroutines.CoroutineDispatcher

/** kotlinx.coroutines' ExecutorCoroutineDispatcher. */
typealias z0_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
