package app.gallery3

import app.model.CameraIds
import app.settings.ui.toPhotoId
import clock.TimeService

/**
 * The date is the current time from timeService, not a capture time.
 */
fun createEndReachedPhoto(timeService: TimeService): GalleryPhoto {
    return GalleryPhoto(
        photoId = endReachedPhotoId,
        cameraId = CameraIds.fromString(""),
        dateTaken = timeService.now(),
        species = emptyList(),
        customTags = emptyList(),
        videoPreviewUrls = emptyList(),
    )
}

fun createHistoryLimitPhoto(timeService: TimeService): GalleryPhoto {
    return GalleryPhoto(
        photoId = historyLimitPhotoId,
        cameraId = CameraIds.fromString(""),
        dateTaken = timeService.now(),
        species = emptyList(),
        customTags = emptyList(),
        videoPreviewUrls = emptyList(),
    )
}

fun createOfflinePhoto(timeService: TimeService): GalleryPhoto {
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
 * These sentinel ids are compared by value against real photo ids, so they must never collide with
 * one.
 */
val endReachedPhotoId = "GALLERY_END_REACHED_PHOTO_ID".toPhotoId()
val historyLimitPhotoId = "GALLERY_END_REACHED_HISTORY_LIMIT_PHOTO_ID".toPhotoId()
val offlinePhotoId = "GALLERY_END_REACHED_OFFLINE_PHOTO_ID".toPhotoId()
