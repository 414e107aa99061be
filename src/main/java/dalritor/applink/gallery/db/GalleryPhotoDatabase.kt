/*
 * Room database type that exposes a single PhotoDao through getPhotoDao.
 */
package dalritor.applink.gallery.db

import androidx.room.RoomDatabase
import app.gallery2.PhotoDao

abstract class GalleryPhotoDatabase : RoomDatabase() {
    abstract fun getPhotoDao(): PhotoDao
}
