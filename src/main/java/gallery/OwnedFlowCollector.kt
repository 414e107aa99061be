/*
 * Observes the gallery database's photos and collects each mapped emission from the photo DAO's
 * flow.
 */
package gallery

import kotlinx.coroutines.flow.map

suspend fun GalleryRepository.collectOwnedPhotos() = galleryPhotoDatabase.photoDao().observePhotos().map { photo: Photo ->
}.collect {

}
