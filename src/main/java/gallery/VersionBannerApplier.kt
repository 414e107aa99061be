package gallery

import app.model.PhotoId

/**
 * Removes the photo from both the gallery database and the unfiltered photo cache.
 */
suspend fun GalleryRepository.applyVersionBanner(photoId: PhotoId) {
    galleryPhotoDatabase.photoDao().deletePhoto(
        id = photoId.value
    )
    // Runs after the main deletion. If that deletion throws, the cache entry remains.
    unfilteredGalleryPhotoCacheDatabase.photoDao().deletePhoto(
        id = photoId.value
    )
}
