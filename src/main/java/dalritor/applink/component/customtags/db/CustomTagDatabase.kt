package dalritor.applink.component.customtags.db

import app.gallery.db.AppDatabase
import app.data.local.TagRepository

/**
 * Room-style database base whose only table access goes through the tag DAO below.
 */
abstract class CustomTagDatabase : AppDatabase() {
    abstract fun customTagDao(): TagRepository
}
