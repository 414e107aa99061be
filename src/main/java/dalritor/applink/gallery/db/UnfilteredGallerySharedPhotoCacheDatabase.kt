package dalritor.applink.gallery.db

import app.gallery.db.AppDatabase
import app.gallery2.GalleryPhotoDao

/**
 * The concrete UnfilteredGallerySharedPhotoCacheDatabase_Impl builds GalleryPhotoDao on first
 * request.
 */
abstract class UnfilteredGallerySharedPhotoCacheDatabase : AppDatabase() {
    abstract fun getUnfilteredSharedPhotoDao(): GalleryPhotoDao
}
