/*
 * Room database type whose only DAO is a GalleryPhotoDao, returned by getUnfilteredPhotoDao.
 */
package dalritor.applink.gallery.db

import androidx.room.RoomDatabase
import app.gallery2.GalleryPhotoDao

abstract class UnfilteredGalleryPhotoCacheDatabase : RoomDatabase() {
    abstract fun getUnfilteredPhotoDao(): GalleryPhotoDao
}
