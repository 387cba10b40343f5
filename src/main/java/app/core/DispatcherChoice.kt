@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package app.core

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** Picks what a coroutine waits for frames with. */
object DispatcherChoice {
    /** The MonotonicFrameClock of [context] (an error when it has none). */
    fun forContext(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
