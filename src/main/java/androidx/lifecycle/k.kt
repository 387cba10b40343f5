/*
 * A suspend body whose work depends on kind. The untyped block is cast for each kind, so a kind
 * paired with the wrong block fails with ClassCastException on invoke.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle

import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import eb.suspending
import kotlin.coroutines.Continuation

/**
 * A suspend lambda, by [kind]: 20 executes the request it is given with the image loader of the
 * painter in [block] (AsyncImagePainter's mapLatest); otherwise it runs [block] with the receiver
 * it is given (kind 2: the `coroutineScope { block() }` wrapper inside repeatOnLifecycle's lock).
 */
class k(@JvmField val kind: Int, @JvmField val block: Any?, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    /**
     * Any kind but 20 forwards receiver and completion unchanged to block, so block's own result
     * or suspension marker comes back.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? = when (kind) {
        // receiver must be an ImageRequest and block an AsyncImagePainter, whose image loader runs
        // the request.
        20 -> suspending(completion as Continuation<*>) {
            (block as AsyncImagePainter).imageLoader.execute(receiver as ImageRequest)
        }
        else -> (block as Function2<Any?, Any?, Any?>).invoke(receiver, completion)
    }
}
