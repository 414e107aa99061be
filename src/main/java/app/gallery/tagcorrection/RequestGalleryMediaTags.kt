/*
 * Sends the given tag update request to the gallery repository and returns its access data. The
 * view model only supplies the repository.
 */
package app.gallery.tagcorrection

import dalritor.applink.gallery.data.GalleryMediaTagsRequestDO
import app.gallery.model.GalleryMediaTagUpdateAccessData

class RequestGalleryMediaTags(
    private val viewModel: TagCorrectionViewModel,
    private val request: GalleryMediaTagsRequestDO,
) {
    suspend operator fun invoke(): GalleryMediaTagUpdateAccessData {
        with(viewModel) {
            return galleryRepository.updateMediaTags(request)
        }
    }
}
