/*
 * Describes the local cache database to Room at schema version 1. It says how to create and drop
 * its single response table, what runs on open and before a migration, and how to check the table
 * found on disk against the expected columns. One identity hash is written into Room's master
 * table and passed to the base class as both hashes, so those uses change together.
 */
package delegates

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dalritor.applink.base.network.cache.LocalCacheDb_Impl

/**
 * The local cache database's schema: one table of cached responses, keyed by url.
 */
class LocalCacheOpenDelegate(private val database: LocalCacheDb_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * Creates the cache table with url as its primary key, then Room's master table, then records
     * the identity hash in the row with id 42. IF NOT EXISTS lets this run against a file that
     * already has the tables.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LocalCacheEntity` (`url` TEXT NOT NULL, `lastQueried` INTEGER, `updatedOn` INTEGER, `json` TEXT NOT NULL, `obsolete` INTEGER NOT NULL, PRIMARY KEY(`url`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Drops only the cache table. The master table stays, and INSERT OR REPLACE overwrites its
     * hash row when the tables are created again.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `LocalCacheEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Hands each opened connection on to the database implementation.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.onConnectionOpened(connection)
    }

    /**
     * Removes any full-text-search sync triggers from the file before a migration runs.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // url is the only key column, at primary key position 1. lastQueried and updatedOn may be
        // null, json and obsolete may not, and no column has a default value.
        val columns = mutableMapOf(
            "url" to TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "lastQueried" to TableInfo.Column("lastQueried", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "updatedOn" to TableInfo.Column("updatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "json" to TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "obsolete" to TableInfo.Column("obsolete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        )
        // No foreign keys and no indices are expected, so an index found on the table on disk
        // fails the check.
        val expected = TableInfo("LocalCacheEntity", columns, mutableSetOf(), mutableSetOf())
        val existing = read(connection, "LocalCacheEntity")
        // Any difference from what was read off the file gives an invalid result whose message
        // prints both versions, so the differing column can be found.
        if (expected != existing) {
            return ValidationResult(false, "LocalCacheEntity(app.cache.local.LocalCacheEntity).\n Expected:\n$expected\n Found:\n$existing")
        }
        return ValidationResult(true, null)
    }

    private companion object {
        /**
         * Written into the master table by createAllTables and passed to the constructor for both
         * hash arguments.
         */
        const val IDENTITY_HASH = "6b1c0f0e2d3a4b5c8e9f7a6d5c4b3a21"
    }
}
