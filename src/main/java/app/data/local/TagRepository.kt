/*
 * Reads and writes custom_tags through Room's performSuspending, which hands each
 * ConnectionAction, MappingFunction or lambda block the SQLiteConnection. Reads run read-only
 * without a transaction, while the deletes and the save run writable inside one.
 */
package app.data.local

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.pagerender.MappingFunction

class TagRepository(val db: RoomDatabase) {
    val tagInsertAdapter = TagInsertAdapter()

    /** Every stored tag, in name order (MappingFunction(2) reads them). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchCustomTags(): List<CustomTagEntity> =
        performSuspending(db, true, false, MappingFunction(2)) as List<CustomTagEntity>

    /** The stored tag with this id, or null. */
    suspend fun getCustomTag(id: String): CustomTagEntity? =
        performSuspending(db, true, false, ConnectionAction(id, 1)) as CustomTagEntity?

    suspend fun deleteCustomTag(tagId: String) {
        performSuspending(db, false, true, ConnectionAction(tagId, 0))
    }

    suspend fun deleteCustomTags() {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM custom_tags").use { it.step() }
        }
    }

    suspend fun saveCustomTags(tags: List<CustomTagEntity>) {
        // INSERT OR REPLACE overwrites any row that has the same id, and because all inserts share
        // one transaction, a failure partway through applies none of them.
        performSuspending(db, false, true) { connection -> tagInsertAdapter.insert(connection, tags) }
    }
}
