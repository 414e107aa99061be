/*
 * Immutable model for one gallery item, photo or video, holding its image URLs, tags, HD download
 * states and selection flag. The secondary constructor builds a bare non-video entry: its URLs are
 * empty, both download states are AVAILABLE, it is not selected and its duration is zero.
 * GalleryPlaceholders uses it. isPlaceholder is true only for the end-reached and offline IDs.
 */
package app.gallery3

import app.model.CameraId
import app.model.PhotoId
import java.time.ZonedDateTime

class GalleryPhoto(
    val photoId: PhotoId,
    val cameraId: CameraId,
    val mediumThumbnailUrl: String,
    val largeThumbnailUrl: String,
    val fullscreenUrl: String,
    val dateTaken: ZonedDateTime,
    val isVideo: Boolean,
    val species: List<String>,
    val customTags: List<String>,
    val hdStatus: DownloadStatus,
    val videoPreviewUrls: List<String>,
    val hdVideoStatus: DownloadStatus,
    val hdVideoUrl: String,
    val isSelected: Boolean,
    val durationSeconds: Int,
    val streamVideoUrl: String,
) {

    /**
     * The positional arguments after hdVideoStatus fill hdVideoUrl, isSelected, durationSeconds
     * and streamVideoUrl, in that order.
     */
    constructor(
        photoId: PhotoId,
        cameraId: CameraId,
        dateTaken: ZonedDateTime,
        species: List<String>,
        customTags: List<String>,
        videoPreviewUrls: List<String>,
    ) : this(
        photoId, cameraId,
        mediumThumbnailUrl = "",
        largeThumbnailUrl = "",
        fullscreenUrl = "",
        dateTaken, isVideo = false,
        species, customTags,
        hdStatus = DownloadStatus.AVAILABLE,
        videoPreviewUrls,
        hdVideoStatus = DownloadStatus.AVAILABLE, "", false, 0, "",
    )

    val isPlaceholder: Boolean
        get() = photoId == GalleryPlaceholders.endReachedPhotoId || photoId == GalleryPlaceholders.offlinePhotoId
}
