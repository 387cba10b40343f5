/*
 * Implements CacheDatabase in the form Room's runtime expects. It provides an open delegate that
 * creates, drops and validates the ApplicationModel table, an invalidation tracker watching that
 * table, and a lazily built DAO. Room asks for the delegate when the database opens. Version 1 and
 * IDENTITY_HASH are written to room_master_table, so later opens can tell whether the stored
 * schema still matches.
 */
package com.sdex.activityrunner.db.cache

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import cachedao.SyncConfig

/**
 * [CacheDatabase] as Room would generate it: the schema of the ApplicationModel table and its DAO.
 */
class CacheDatabase_Impl : CacheDatabase() {

    /**
     * Built on the first applicationModelDao call, then the same instance is shared by every
     * caller.
     */
    private val _applicationModelDao: Lazy<SyncConfig> = lazy { SyncConfig(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 1, with the same hash passed as both the identity and the legacy identity.
        return object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL(CREATE_APPLICATION_MODEL)
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row id 42 holds the identity hash that Room compares on later opens.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the data table is dropped; room_master_table stays.
                connection.execSQL("DROP TABLE IF EXISTS `ApplicationModel`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Must run on every open so that the tracker observes writes to ApplicationModel
                // and can notify observing queries and flows.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Clears FTS sync triggers before a migration, though the schema here declares no
                // FTS table.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // Each entry gives the column's name, its SQLite type, whether it is NOT NULL, and
                // its position in the primary key. packageName is 1, the only key column, and the
                // rest are 0. These entries must agree column for column with
                // CREATE_APPLICATION_MODEL.
                val columns = mapOf(
                    column("packageName", "TEXT", true, 1),
                    column("name", "TEXT", false, 0),
                    column("activitiesCount", "INTEGER", true, 0),
                    column("exportedActivitiesCount", "INTEGER", true, 0),
                    column("system", "INTEGER", true, 0),
                    column("enabled", "INTEGER", true, 0),
                    column("versionCode", "INTEGER", true, 0),
                    column("versionName", "TEXT", true, 0),
                    column("updateTime", "INTEGER", true, 0),
                    column("installTime", "INTEGER", true, 0),
                    column("installerPackage", "TEXT", false, 0),
                )
                val expected = TableInfo("ApplicationModel", columns, mutableSetOf(), mutableSetOf())
                val existing = TableInfo.read(connection, "ApplicationModel")
                // Any difference in columns, types, nullability or key fails validation, and the
                // message prints both schemas.
                if (expected != existing) {
                    return ValidationResult(false, "ApplicationModel(database.ApplicationModel).\n Expected:\n$expected\n Found:\n$existing")
                }
                return ValidationResult(true, null)
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Tracks ApplicationModel alone, with empty shadow-table and view maps.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "ApplicationModel")
    }

    override fun clearAllTables() {
        // false tells performClear there are no foreign keys to handle while it deletes the
        // ApplicationModel rows.
        performClear(false, "ApplicationModel")
    }

    override fun applicationModelDao(): SyncConfig = _applicationModelDao.value

    private companion object {
        const val IDENTITY_HASH = "5a0f6c1e2b7d4c3a9e8f1d2c3b4a5968"

        /**
         * packageName is the primary key, so the cache holds at most one row per package.
         */
        const val CREATE_APPLICATION_MODEL = "CREATE TABLE IF NOT EXISTS `ApplicationModel` (`packageName` TEXT NOT NULL, " +
            "`name` TEXT, `activitiesCount` INTEGER NOT NULL, `exportedActivitiesCount` INTEGER NOT NULL, " +
            "`system` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, " +
            "`versionName` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `installTime` INTEGER NOT NULL, " +
            "`installerPackage` TEXT, PRIMARY KEY(`packageName`))"

        /**
         * Builds one map entry of the expected schema, with no default value and marked as
         * declared by the entity.
         */
        fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int) =
            name to TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)
    }
}
