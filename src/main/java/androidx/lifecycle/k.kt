@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle

import kotlin.coroutines.Continuation

/**
 * A suspend lambda that runs [block] with the receiver it is given (kind 2: the
 * `coroutineScope { block() }` wrapper inside repeatOnLifecycle's lock).
 */
class k(@JvmField val kind: Int, @JvmField val block: Any?, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, completion: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(receiver, completion)
}
