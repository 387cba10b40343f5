/*
 * Exposes a preferences store with its edit in compiled suspend form.
 */
package stores

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import androidx.datastore.preferences.core.Preferences

/** A preferences store in its compiled form: the edit is a suspend function. */
interface PreferenceStore {
    /**
     * Returns either the result or the coroutine suspension marker, as compiled suspend functions
     * do; transform is the suspend edit lambda.
     */
    fun updateData(transform: Function2<*, *, *>, continuation: Continuation<*>): Any?

    fun data(): Flow<Preferences>
}
