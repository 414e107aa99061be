/*
 * Loads the next page of photos with an append request, then refreshes the camera list.
 */
package app.provider

import gallery.GalleryFilterRequest

class AppendPageLambda(private val controller: GallerySharedController) {
    suspend operator fun invoke() {
        controller.galleryRepository.loadPhotos(GalleryFilterRequest.APPEND)
        controller.zalmeVexRepository.refreshZalmeVexList()
    }
}
