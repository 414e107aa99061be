/*
 * Gallery list entry for one photo or video: its ids, thumbnail URLs, capture time and download
 * and status flags. isSelected is its only mutable field. The thumbnail file names are computed
 * once, at construction.
 */
package app.camera.photos

import app.gallery3.DownloadStatus
import app.gallery3.MediaType
import app.model.CameraId
import app.model.PhotoId
import java.time.ZonedDateTime
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PhotoItem(
    val photoId: PhotoId,
    val cameraId: CameraId,
    val mediumThumbnailUrl: String,
    val largeThumbnailUrl: String,
    val dateTaken: ZonedDateTime,
    val isFavorite: Boolean,
    val hdStatus: DownloadStatus,
    val videoType: MediaType,
    val hdVideoStatus: DownloadStatus,
    override var isSelected: Boolean,
    val isLive: Boolean,
    val isPending: Boolean,
    val position: Int
) : BaseListItem() {

    // Last path segment of the thumbnail URL, or null when the URL can't be parsed
    val mediumFileName: String? = mediumThumbnailUrl.toHttpUrlOrNull()?.pathSegments?.lastOrNull()
    val largeFileName: String? = largeThumbnailUrl.toHttpUrlOrNull()?.pathSegments?.lastOrNull()
}
