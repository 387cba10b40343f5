/*
 * Gives Room an open delegate for a launch-history database that declares no tables of its own.
 * Creation writes only room_master_table with version 1 and the identity hash. Validation always
 * passes, the invalidation tracker watches no table, and the drop, clear and migration hooks do
 * nothing.
 */
package com.sdex.activityrunner.db.history

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** The launch-history database as Room would generate it (only what its DAO's lazy needs: the database). */
class HistoryDatabase_Impl : RoomDatabase() {
    override fun createOpenDelegate(): RoomOpenDelegate {
        return object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 stores the identity hash that Room compares against on each later open.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            /**
             * Always valid, because with no tables declared there is nothing to compare.
             */
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
        }
    }

    /**
     * With no table names, no query or flow is ever invalidated through this tracker.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf())

    override fun clearAllTables() {
    }

    private companion object {
        const val IDENTITY_HASH = "3c1d7e2f9a8b4c5d6e7f8091a2b3c4d5"
    }
}
