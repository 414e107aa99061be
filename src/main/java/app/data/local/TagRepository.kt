package app.data.local

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.pagerender.MappingFunction

class TagRepository(val db: RoomDatabase) {
    /**
     * A single adapter instance is kept for the repository's lifetime.
     */
    val tagInsertAdapter = TagInsertAdapter()

    /**
     * The result is untyped; callers must cast what MappingFunction(2) produces.
     */
    suspend fun fetchCustomTags(): Any? =
        performSuspending(db, true, false, MappingFunction(2))
}
