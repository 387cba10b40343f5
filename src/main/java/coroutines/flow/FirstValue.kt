package coroutines.flow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines' `first()`, under the name the callers use. */
suspend fun <T> Flow<T>.h(): T = first()
