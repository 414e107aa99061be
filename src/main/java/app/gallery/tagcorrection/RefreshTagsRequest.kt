/*
 * Refreshes the camera photo data for the current media, then reads that media's custom tags.
 * mediaNote gives the camera id, and mediaId gives both the photo id and the key for the tag read.
 */
package app.gallery.tagcorrection

import app.model.CameraId
import app.model.PhotoId
import dalritor.applink.component.customtags.data.MediaCustomTagsDO
import app.media.tag.MediaCustomTagData

class RefreshTagsRequest(private val viewModel: TagCorrectionViewModel) {
    suspend operator fun invoke(): MediaCustomTagData {
        with(viewModel) {
            val cameraId = CameraId(mediaNote.value)
            val photoId = PhotoId(mediaId.value)

            galleryRepository.refreshCameraPhotoDataSync(cameraId, photoId, null)

            return customTagRepository.getMediaCustomTags(mediaId.value)
        }
    }
}
