package app.gallery2

import androidx.room.RoomDatabase
import dalritor.applink.gallery.db.GalleryPhotoDatabase
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase
import dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase
import dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase

/**
 * Bundles the four gallery photo databases.
 */
class GalleryDatabases(
    val galleryPhotoDatabase: GalleryPhotoDatabase,
    val unfilteredGalleryPhotoCacheDatabase: UnfilteredGalleryPhotoCacheDatabase,
    val gallerySharedPhotoDatabase: GallerySharedPhotoDatabase,
    val unfilteredSharedGalleryPhotoCacheDatabase: UnfilteredGallerySharedPhotoCacheDatabase,
) {
    /** The four databases, to be cleared together at logout. */
    fun getAllDbs(): List<RoomDatabase> = listOf(
        galleryPhotoDatabase,
        unfilteredGalleryPhotoCacheDatabase,
        gallerySharedPhotoDatabase,
        unfilteredSharedGalleryPhotoCacheDatabase,
    )
}
