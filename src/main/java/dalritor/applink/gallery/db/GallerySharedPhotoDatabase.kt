package dalritor.applink.gallery.db

import androidx.room.RoomDatabase
import app.gallery2.PhotoDao

/**
 * The concrete GallerySharedPhotoDatabase_Impl builds the shared photo DAO on first request.
 */
abstract class GallerySharedPhotoDatabase : RoomDatabase() {
    abstract fun getSharedPhotoDao(): PhotoDao

    /** The DAO under the name the shared gallery's refresh uses. */
    fun photoDao(): PhotoDao = getSharedPhotoDao()
}
