package dalritor.applink.gallery.db

import app.gallery.db.AppDatabase
import app.gallery2.GalleryPhotoDao

/**
 * The concrete UnfilteredGalleryPhotoCacheDatabase_Impl builds GalleryPhotoDao on first request.
 */
abstract class UnfilteredGalleryPhotoCacheDatabase : AppDatabase() {
    abstract fun getUnfilteredPhotoDao(): GalleryPhotoDao
}
