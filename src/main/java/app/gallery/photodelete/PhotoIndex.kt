package app.gallery.photodelete

import app.camera.photos.SectionDateData
import app.model.CameraId

/**
 * Two views of the photos queued for deletion: the single photos keyed by camera, and the whole
 * date sections.
 */
class PhotoIndex(
    val photosByCamera: Map<CameraId, List<PendingPhotoDelete>>,
    val photosByTime: List<SectionDateData>,
)
