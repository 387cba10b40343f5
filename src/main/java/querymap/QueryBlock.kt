package querymap

import androidx.sqlite.SQLiteConnection
import cachedao.SyncConfig
import database.ApplicationModel
import statement.BoundQuery

/**
 * Runs the raw query [rawQuery] (its text is [sql]) on a connection and reads the cached apps it
 * selects through [dao]'s row reader; [kind] tells the merged query blocks apart.
 */
class QueryBlock(val sql: String, val rawQuery: BoundQuery, val dao: SyncConfig, val kind: Int) :
    (SQLiteConnection) -> List<ApplicationModel> {
    override fun invoke(connection: SQLiteConnection): List<ApplicationModel> =
        connection.prepare(sql).use { statement ->
            rawQuery.getBindingFunction().invoke(statement)
            SyncConfig.readRows(statement)
        }
}
