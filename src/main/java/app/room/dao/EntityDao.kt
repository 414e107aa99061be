package app.room.dao

import androidx.room.RoomDatabase
import app.storage.StorageHelpers

class EntityDao(val database: RoomDatabase) {

    /**
     * The insert adapter uses this to turn targetId into text.
     */
    val statementCache = StorageHelpers(5)
    /**
     * Kind 0 binds notifications and reaches statementCache through this owner.
     */
    val adapter = MultiInsertAdapter(this, 0)
}
