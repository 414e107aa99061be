/*
 * Runs a pull-to-refresh in which the camera list is refreshed first, and its new value decides
 * which path follows.
 */
package app.provider

import gallery.GalleryFilterRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshLambda(private val controller: GallerySharedController) {
    suspend operator fun invoke() {
        val controller = controller
        controller.zalmeVexRepository.refreshZalmeVexList()
        if (controller.zalmeVexRepository.zalmeVexListFlow.value.cameras.isEmpty()) {
            // No shared cameras left: clear the cached photos
            controller.galleryRepository.photoDatabase.photoDao().clear()
            controller.galleryRepository.unfilteredCacheDatabase.photoDao().clear()
            // The reset changes views, so it is switched onto the main thread after the caches are
            // cleared on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                controller.refreshGuestsDataFromService()
            }
        } else {
            // With cameras still shared, the photos reload with a refresh request.
            controller.galleryRepository.loadPhotos(GalleryFilterRequest.REFRESH)
        }
    }
}
