/*
 * Hands the given photos to the photo cache's replaceAll.
 */
package gallery

import app.gallery3.GalleryPhoto

private suspend fun emitPhotos(repository: SharedGalleryRepository, photos: List<GalleryPhoto>) {
    repository.photoDatabase.cache.replaceAll(photos)
}
