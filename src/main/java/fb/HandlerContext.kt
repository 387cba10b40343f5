/*
 * Wraps a Handler as a coroutine dispatcher that hands both the dispatch decision and the dispatch
 * itself to the immediate dispatcher built over that same handler.
 */
package fb

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines.android's HandlerContext: its handler, and (for withContext) the real
 * immediate dispatcher over that handler.
 */
class HandlerContext(@JvmField val handler: Handler) : CoroutineDispatcher() {
    /**
     * The immediate form answers false from isDispatchNeeded when already on the handler's looper,
     * so such work runs in place.
     */
    private val dispatcher = handler.asCoroutineDispatcher().immediate

    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
