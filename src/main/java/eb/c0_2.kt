@file:Suppress("UNCHECKED_CAST")

package eb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** kotlinx.coroutines' top-level builders, as the copies call them (explicit continuation, `$default` mask). */
object c0_2 {
    /** launch(context, block); [mask] is the `$default` mask (3: context and start left out). */
    @JvmStatic
    fun k(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /** withContext(context, block). */
    @JvmStatic
    fun o(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<*>): Any? =
        suspending(completion) { withContext(context, block as suspend CoroutineScope.() -> Any?) }

    /** CoroutineContext.isActive. */
    @JvmStatic
    fun i(context: CoroutineContext): Boolean = context.isActive
}

/** kotlinx.coroutines' CoroutineScopeKt: [c] is coroutineScope(block). */
object z_2 {
    @JvmStatic
    fun c(block: Function2<*, *, *>, completion: Continuation<*>): Any? =
        suspending(completion) { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
}

/** kotlinx.coroutines' Dispatchers. */
object n0 {
    @JvmField
    val a = kotlinx.coroutines.Dispatchers
}
