/*
 * Opens a connection to the named database file on each call.
 */
package sqlite

import androidx.sqlite.SQLiteConnection

/** Opens connections to a database file. */
interface Driver {
    fun openDatabase(fileName: String): SQLiteConnection
}
