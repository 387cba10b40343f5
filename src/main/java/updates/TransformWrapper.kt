/*
 * Wraps an edit so it can be called with two untyped arguments: invoke hands the current value and
 * continuation to transform unchanged and returns its result.
 */
package updates

import kotlin.coroutines.Continuation

/**
 * An edit of the stored preferences as a suspend function in its compiled form: it runs
 * [transform] on the current value.
 */
class TransformWrapper(val transform: Function2<*, *, *>, val continuation: Continuation<*>?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (transform as Function2<Any?, Any?, Any?>).invoke(value, continuation)
}
