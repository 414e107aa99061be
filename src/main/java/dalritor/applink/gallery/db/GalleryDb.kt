/*
 * A Room database base class that gives callers the gallery page DAO.
 */
package dalritor.applink.gallery.db

import androidx.room.RoomDatabase

import core.app.gallery.database.GalleryPageDao

abstract class GalleryDb : RoomDatabase() {
    abstract val mediaDao: GalleryPageDao
}
