/*
 * Room database base that exposes one accessor returning a TagRepository.
 */
package dalritor.applink.component.customtags.db

import androidx.room.RoomDatabase
import app.data.local.TagRepository

abstract class CustomTagDatabase : RoomDatabase() {
    abstract fun customTagDao(): TagRepository
}
