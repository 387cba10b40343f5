package stores

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/** A preferences store in its compiled form: the edit is a suspend function. */
interface PreferenceStore {
    fun updateData(transform: Function2<*, *, *>, continuation: Continuation<*>): Any?

    fun data(): Flow<androidx.datastore.preferences.core.Preferences>
}
