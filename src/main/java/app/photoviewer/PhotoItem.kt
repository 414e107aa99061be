/*
 * Holds what one viewer page needs for a photo or video, and classifies the available video
 * sources by whether their URL strings are empty. largeThumbnailUrl, dateTaken and species are
 * plain constructor parameters, not stored properties.
 */
package app.photoviewer

import app.gallery3.DownloadStatus
import java.time.ZonedDateTime
import app.model.CameraId
import app.model.PhotoId
import app.emptystate.SpeciesFilter

class PhotoItem(
    val photoId: PhotoId,
    val cameraId: CameraId,
    val mediumThumbnailUrl: String,
    largeThumbnailUrl: String,
    val fullscreenUrl: String,
    dateTaken: ZonedDateTime,
    val isVideo: Boolean,
    species: ArrayList<SpeciesFilter>,
    val hdStatus: DownloadStatus,
    val videoPreviewUrls: List<String>,
    val hdVideoStatus: DownloadStatus,
    val hdVideoUrl: String,
    val streamVideoUrl: String,
) {
    /**
     * True only when there are no preview URLs, no HD URL and no stream URL.
     */
    fun hasNoVideo(): Boolean =
        if (videoPreviewUrls.isEmpty()) {
            if (hdVideoUrl.length == 0 && !hasStreamVideo()) {
                true
            } else {
                false
            }
        } else {
            false
        }

    /**
     * Previews without an HD URL count as preview-only, even when a stream URL exists.
     */
    fun hasPreviewOnly(): Boolean =
        if (videoPreviewUrls.isNotEmpty() && hdVideoUrl.length == 0) true else false

    fun hasStreamVideo(): Boolean =
        if (streamVideoUrl.length > 0) true else false

    fun hasHdVideo(): Boolean =
        if (hdVideoUrl.length > 0) true else false

    /**
     * Ignores URLs and species, so two items with the same id still differ if either download
     * status or the video flag changed.
     */
    fun isSameAs(other: PhotoItem): Boolean {
        val samePhoto = photoId == other.photoId
        val sameHdStatus = hdStatus == other.hdStatus
        val sameHdVideoStatus = hdVideoStatus == other.hdVideoStatus
        return samePhoto && sameHdStatus && sameHdVideoStatus && isVideo == other.isVideo
    }
}
