package p3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** R8-merged static helpers of DataStore and Room. */
object d_2 {
    /** DataStore's edit. */
    suspend fun y(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)

    /** DataStore's edit, with a compiled transform (a SuspendLambda taking the MutablePreferences). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("yCompiled")
    suspend fun y(dataStore: DataStore<Preferences>, transform: Function2<Any?, Any?, Any?>): Preferences =
        dataStore.edit(transform as suspend (MutablePreferences) -> Unit)

    /** Room's blocking run of [block] on a connection of [db]. */
    fun <R> Q(block: (SQLiteConnection) -> R, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): R =
        performBlocking(db, isReadOnly, inTransaction, block)
}
