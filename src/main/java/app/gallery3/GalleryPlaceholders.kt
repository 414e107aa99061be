/*
 * Builds marker GalleryPhoto entries told apart only by fixed photo IDs. Each factory stamps the
 * current time from the given TimeProvider and fills the rest through GalleryPhoto's short
 * constructor. The three results therefore differ only in photo ID and time.
 */
package app.gallery3

import app.model.CameraIds
import app.model.PhotoId
import clock.TimeProvider

/**
 * The placeholder photos that mark the end of the list, the history limit and an offline end.
 */
object GalleryPlaceholders {
    /**
     * Returns a new instance on each call, dated at call time.
     */
    fun createEndReachedPhoto(timeService: TimeProvider): GalleryPhoto {
        return GalleryPhoto(
            photoId = endReachedPhotoId,
            cameraId = CameraIds.fromString(""),
            dateTaken = timeService.now(),
            species = emptyList(),
            customTags = emptyList(),
            videoPreviewUrls = emptyList(),
        )
    }

    fun createHistoryLimitPhoto(timeService: TimeProvider): GalleryPhoto {
        return GalleryPhoto(
            photoId = historyLimitPhotoId,
            cameraId = CameraIds.fromString(""),
            dateTaken = timeService.now(),
            species = emptyList(),
            customTags = emptyList(),
            videoPreviewUrls = emptyList(),
        )
    }

    fun createOfflinePhoto(timeService: TimeProvider): GalleryPhoto {
        return GalleryPhoto(
            photoId = offlinePhotoId,
            cameraId = CameraIds.fromString(""),
            dateTaken = timeService.now(),
            species = emptyList(),
            customTags = emptyList(),
            videoPreviewUrls = emptyList(),
        )
    }

    /**
     * Callers recognise a marker by comparing photoId with these constants, as
     * GalleryPhoto.isPlaceholder does.
     */
    val endReachedPhotoId = PhotoId("GALLERY_END_REACHED_PHOTO_ID")
    /**
     * This ID is not among those GalleryPhoto.isPlaceholder checks.
     */
    val historyLimitPhotoId = PhotoId("GALLERY_END_REACHED_HISTORY_LIMIT_PHOTO_ID")
    val offlinePhotoId = PhotoId("GALLERY_END_REACHED_OFFLINE_PHOTO_ID")
}
