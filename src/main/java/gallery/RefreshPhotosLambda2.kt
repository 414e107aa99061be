/*
 * Applies a successful network page of photos to the repository caches. A REFRESH first clears the
 * photo cache, clears the unfiltered cache when only camera filters may be set, and resets the
 * preferences. An empty list is stored as a single end-reached placeholder; otherwise the photos
 * are validated, mapped, and stored. Invalid data sets the paging state to ERROR with no photos.
 */
package gallery

import app.api.provider.NetworkSuccessData
import app.gallery.model.GalleryFilter
import app.gallery3.GalleryPlaceholders
import app.gallery3.GalleryPhoto
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.gallery.data.PhotoListDO

private suspend fun refreshPhotos(
    type: MarkerDisplayHelper,
    repository: SharedGalleryRepository,
    filters: GalleryFilter,
    success: NetworkSuccessData<PhotoListDO>,
) {
    // Other types skip the clearing and reset, and go straight to storing the new photos.
    if (type == MarkerDisplayHelper.REFRESH) {
        repository.photoDatabase.cache.clear()
        // The unfiltered cache follows the same filter condition as the write below.
        if (filters.isEmptyExceptCameras()) {
            repository.unfilteredCacheDatabase.cache.clear()
        }
        repository.preferences.reset()
    }

    val photos = success.data.photos
    // A null list does not match here and reaches the validator in the else branch.
    if (photos != null && photos.size == 0) {
        repository.photoDatabase.cache.replaceAll(
            ArrayList<GalleryPhoto?>().apply {
                add(GalleryPlaceholders.createEndReachedPhoto(repository.timeProvider))
            })
    } else {
        try {
            val receivedPhotos = success.data.photos
            repository.photoValidator.validate(receivedPhotos)
            val mappedPhotos = repository.photoEntityAssembler.mapPhotos(receivedPhotos)
            repository.photoDatabase.cache.replaceAll(mappedPhotos)
            if (filters.isEmptyExceptCameras()) {
                repository.unfilteredCacheDatabase.cache.replaceAll(mappedPhotos)
            }
        } catch (e: InvalidDataException) {
            repository.logger.error("SharedGalleryRepository $e", e)
            repository.pagingState.value = GalleryData(
                GalleryLoadState.ERROR, emptyList<GalleryPhoto>()
            )
        }
    }
}
