package app.gallery2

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
)
