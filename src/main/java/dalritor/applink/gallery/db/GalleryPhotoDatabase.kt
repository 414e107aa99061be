package dalritor.applink.gallery.db

import app.gallery.db.AppDatabase
import app.gallery2.PhotoDao

/**
 * The concrete GalleryPhotoDatabase_Impl builds the photo DAO on first request.
 */
abstract class GalleryPhotoDatabase : AppDatabase() {
    abstract fun getPhotoDao(): PhotoDao
}
