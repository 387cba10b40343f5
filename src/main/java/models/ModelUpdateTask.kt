/*
 * A connection callback for the launch-history DAO's writes that never writes; every run throws.
 */
package models

import androidx.sqlite.SQLiteConnection

/**
 * A write of the launch-history DAO run on a connection by Room's performBlocking; [kind] 1 inserts [records]
 * into [repository]'s table. That table's columns are nowhere in the source, so the write cannot be spelled
 * out and fails instead of dropping the records.
 */
class ModelUpdateTask(
    private val repository: ModelRepository,
    private val records: Array<ModelRecord>,
    private val kind: Int
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        // The connection is never touched. The thrown UnsupportedOperationException names the kind
        // and the record count, so an insert of 3 records with kind 1 fails naming "write 1 of 3
        // records".
        throw UnsupportedOperationException("launch history write $kind of ${records.size} records: the table is not in the source")
    }
}
