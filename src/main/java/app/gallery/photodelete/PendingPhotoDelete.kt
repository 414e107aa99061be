package app.gallery.photodelete

import app.model.PhotoId

/**
 * One photo queued for deletion. As a plain class, two instances with the same photoId are not
 * equal.
 */
class PendingPhotoDelete(
    val photoId: PhotoId,
    val pendingRemove: Boolean
) {
    /** The photo's one flag, under the name the delete confirmation reads. */
    val isLowerLayer: Boolean get() = pendingRemove
}
