package a

import android.os.Bundle
import androidx.savedstate.read

/** savedstate's SavedStateReader, by its compiled names: reads of a saved-state Bundle by key. */
object a_2 {
    /** getSavedState(key): the Bundle saved under [key]. */
    @JvmStatic
    fun B(key: String, source: Bundle): Bundle = source.read { getSavedState(key) }

    /** getSavedStateList(key): the Bundles saved under [key]. */
    @JvmStatic
    fun C(key: String, source: Bundle): List<Bundle> = source.read { getSavedStateList(key) }

    /** contains(key). */
    @JvmStatic
    fun h(key: String, source: Bundle): Boolean = source.read { contains(key) }
}
