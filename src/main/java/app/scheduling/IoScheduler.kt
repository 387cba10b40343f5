package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' IO dispatcher. */
val IoScheduler: CoroutineDispatcher = Dispatchers.IO
