/*
 * Forwards compiled calls to rememberSaveable, casting the raw types to the shapes it expects.
 */
@file:Suppress("UNCHECKED_CAST")

package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import runtime.composeWith

/** rememberSaveable in compiled form. */
object Saveables {
    /**
     * Spreads inputs as rememberSaveable keys, so a change in any input discards the restored
     * value and calls init again.
     */
    fun rememberSaveable(inputs: Array<*>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any =
        composeWith(composer) { rememberSaveable(*(inputs as Array<Any?>), saver = saver as Saver<Any, Any>, init = init as () -> Any) }
}
