/*
 * Pairs a Compose Saver with its current value and lets the saver be called with an explicit
 * scope. It also holds an optional bundle-writing query for saved state.
 */
package saveable

import android.os.Bundle
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Compose runtime-saveable's SaveableHolder: the [saver] and the [value] it saves. */
class SaveableHolder(saver: Saver<Any?, Any>, @JvmField var value: Any?) : SaverScope {
    @JvmField
    val saver = SaverCall(saver)

    /**
     * Accepts every value, so nothing the saver produces is rejected here.
     */
    override fun canBeSaved(value: Any): Boolean = true

    /** Saver.save, called with its scope as the first argument. */
    class SaverCall(private val saver: Saver<Any?, Any>) {
        /**
         * with(saver) brings save's extension receiver into scope, so scope becomes the SaverScope
         * that save runs on.
         */
        fun save(scope: SaverScope, value: Any?): Any? = with(saver) { scope.save(value) }
    }
}

/** A saved-state provider's owner: [query], when set, writes its state into a bundle. */
class SavedStateSource(@JvmField var query: Query?) {
    fun interface Query {
        fun saveTo(bundle: Bundle)
    }
}
