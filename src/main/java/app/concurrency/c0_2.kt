package app.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' top-level builders under their merged name: [l] is runBlocking. */
object c0_2 {
    fun <T> l(context: CoroutineContext, block: suspend (CoroutineScope) -> T): T =
        runBlocking(context) { block(this) }
}
