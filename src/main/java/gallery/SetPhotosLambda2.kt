/*
 * Clears the photo cache, then hands it the given photos through replaceAll.
 */
package gallery

import app.gallery3.GalleryPhoto

private suspend fun setPhotos(repository: SharedGalleryRepository, photos: List<GalleryPhoto>) {
    repository.photoDatabase.cache.clear()
    repository.photoDatabase.cache.replaceAll(photos)
}
