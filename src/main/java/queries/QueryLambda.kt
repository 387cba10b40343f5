/*
 * Counts the rows of the cached-apps table on a given connection.
 */
package queries

import androidx.sqlite.SQLiteConnection

/** A query of the app cache run on a connection; kind 15 counts the cached apps. */
class QueryLambda(val kind: Int) : (SQLiteConnection) -> Int {
    /**
     * Gives 0 if step finds no row. use closes the statement even when reading throws, and toInt
     * keeps only the low 32 bits of the count.
     */
    override fun invoke(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM ApplicationModel").use { statement ->
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
}
