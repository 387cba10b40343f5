/*
 * Adapts two untyped function objects into a Compose Saver, casting each to its expected shape
 * only when the Saver calls it.
 */
@file:Suppress("UNCHECKED_CAST")

package foundation

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** A Saver from a save lambda (SaverScope, value) -> saved and a restore lambda (saved) -> value. */
class SaverLambda(val kind: Int, val save: Function2<*, *, *>, val restore: Function1<*, *>) : Saver<Any, Any> {
    /**
     * The SaverScope receiver is passed as the first argument, so the save lambda can use that
     * scope.
     */
    override fun SaverScope.save(value: Any): Any? = (save as (SaverScope, Any) -> Any?).invoke(this, value)

    override fun restore(value: Any): Any? = (restore as (Any) -> Any?).invoke(value)
}
