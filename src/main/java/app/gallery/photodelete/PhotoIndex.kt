package app.gallery.photodelete

import app.camera.photos.PhotoItem

/**
 * Two views of the photos: identifier sets keyed by camera string, and a list.
 */
class PhotoIndex(
    val photosByCamera: Map<String, Set<PhotoItem.Identifier>>,
    val photoByTime: List<PhotoItem>,
)
