package app.data.local

import F5.a0_2
import app.pagerender.MappingFunction
import app.gallery.db.I_2

class TagRepository(val db: I_2) {
    /**
     * A single adapter instance is kept for the repository's lifetime.
     */
    val tagInsertAdapter = TagInsertAdapter()

    /**
     * The result is untyped; callers must cast what MappingFunction(2) produces.
     */
    suspend fun fetchCustomTags(): Any? =
        a0_2.e(db, true, false, MappingFunction(2))
}
