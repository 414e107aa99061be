package dalritor.applink.gallery.db

import androidx.room.RoomDatabase
import app.gallery2.GalleryPhotoDao

/**
 * The concrete UnfilteredGallerySharedPhotoCacheDatabase_Impl builds GalleryPhotoDao on first
 * request.
 */
abstract class UnfilteredGallerySharedPhotoCacheDatabase : RoomDatabase() {
    abstract fun getUnfilteredSharedPhotoDao(): GalleryPhotoDao

    /** The DAO under the name the shared gallery's refresh uses. */
    fun photoDao(): GalleryPhotoDao = getUnfilteredSharedPhotoDao()
}
