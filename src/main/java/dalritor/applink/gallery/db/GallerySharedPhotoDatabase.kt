package dalritor.applink.gallery.db

import app.gallery.db.AppDatabase
import app.gallery2.PhotoDao

/**
 * The concrete GallerySharedPhotoDatabase_Impl builds the shared photo DAO on first request.
 */
abstract class GallerySharedPhotoDatabase : AppDatabase() {
    abstract fun getSharedPhotoDao(): PhotoDao
}
