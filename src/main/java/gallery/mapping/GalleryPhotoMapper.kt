package gallery.mapping

import app.camera.banner.DateStringHelper
import app.consent3.TextBuilders
import app.emptystate.SpeciesId
import app.gallery.model.GalleryPhotoModelValidator
import app.gallery3.DownloadStatus
import app.gallery3.GalleryPhoto
import app.model.CameraIds
import app.settings.ui.wrapText
import app.ui.Checks
import dalritor.applink.gallery.data.GalleryPhotoDO
import dalritor.applink.gallery.data.ImageDO

/**
 * Mapper to map GalleryPhotoDO to GalleryPhoto.
 *
 * Handles image verification/fallback for display URLs:
 * - fullscreenUrl: Best available resolution with verification hd ?: large ?: medium
 */
class GalleryPhotoMapper(
    private val dateStringHelper: DateStringHelper,
    private val photoValidator: GalleryPhotoModelValidator
) {
    companion object {
        private val dateFormatter = DateStringHelper.dateSlashDmyFormatter

        /**
         * Returns the image object only when host, path and verb are all set.
         */
        private fun validImageOrNull(ido: ImageDO?): ImageDO? {
            // A null image fails the first check, so null is returned. An empty host, path or verb
            // also rejects the image.
            if (ido?.host.isNullOrEmpty() || ido?.path.isNullOrEmpty() || ido?.verb.isNullOrEmpty()) {
                return null
            }
            return ido
        }

        /**
         * Joins the scheme, host, a slash and path, and ignores verb. A null image, or an empty
         * host or path, gives an empty string rather than a partial URL.
         */
        private fun buildImageUrl(ido: ImageDO?): String {
            if (ido?.host?.isNotEmpty() == true && ido.path?.isNotEmpty() == true) {
                return TextBuilders.concatQuad("https://", ido.host, "/", ido.path)
            } else {
                return ""
            }
        }
    }

    /**
     * A null list maps to an empty list. Otherwise size and order are kept.
     */
    fun mapPhotos(photos: List<GalleryPhotoDO>?): List<GalleryPhoto> {
        if (photos == null) {
            return emptyList()
        }
        return photos.map { photo ->
            mapPhoto(photo)
        }
    }

    fun mapPhoto(gpdo: GalleryPhotoDO): GalleryPhoto {
        val id = (gpdo.id ?: "").wrapText()
        val cameraId = CameraIds.fromString(gpdo.camera ?: "")
        val mediumUrl = buildImageUrl(gpdo.medium)
        val largeUrl = buildImageUrl(gpdo.large)
        // Image use verification with fallback: hd ?: large ?: medium
        val safeImg = validImageOrNull(gpdo.hd) ?: validImageOrNull(gpdo.large) ?: gpdo.medium
        // Medium is the last fallback and is not checked, so this is empty when medium also lacks
        // host or path.
        val fullscreenUrl = buildImageUrl(safeImg)
        val dateTaken = dateStringHelper.parseDateSameLocal(gpdo.originDate ?: "")
        // Map tags to speciesTags and boolean favorite flag
        val isFavorite = gpdo.tag?.contains("fav") ?: false
        // Create a raw tags list
        // We don't parse the string here
        val rawTags: List<String> = gpdo.tag ?: emptyList()
        // Every raw tag becomes a species tag, so a "fav" tag is listed here as well. Each tag
        // passes Checks.assertValid first.
        val speciesTags = rawTags.map { tag -> Checks.assertValid(tag); SpeciesId(tag) }
        val customTags = emptyList<String>()

        // HD download status with priority: apiStatus > localStatus > AVAILABLE (default)
        val validator = GalleryPhotoModelValidator
        // Branch order sets priority: pending wins over unavailable, and unavailable wins over
        // failed, when several are set. A null flag counts as false.
        val hdDownloadStatus = when {
            // Priority 1: Active or terminal API status
            gpdo.hdPending == true -> DownloadStatus.PENDING
            gpdo.hdUnavailable == true -> DownloadStatus.NOT_AVAILABLE
            gpdo.hdFailed == true -> DownloadStatus.ERROR

            // Priority 2: Local verification status
            gpdo.hd != null && !validator.isImageMissingFields(gpdo.hd) -> DownloadStatus.ALREADY_DOWNLOADED

            // Priority 3: Default fallback
            else -> DownloadStatus.AVAILABLE
        }

        // A null preview list gives an empty list. An entry without host or path becomes an empty
        // string and keeps its position.
        val previewUrls = gpdo.preview?.map { ido -> buildImageUrl(ido) } ?: emptyList()

        val hdVideoUrl = buildImageUrl(gpdo.hdVideo)

        // HD Video status with priority: apiStatus > localStatus > AVAILABLE (default)
        val hdVideoStatus = when {
            // Priority 1: Active or terminal API status
            gpdo.hdVideoPending == true -> DownloadStatus.PENDING
            gpdo.hdVideoUnavailable == true -> DownloadStatus.NOT_AVAILABLE
            gpdo.hdVideoFailed == true -> DownloadStatus.ERROR

            // Priority 2: Local verification status
            gpdo.hdVideo != null && !validator.isImageMissingFields(gpdo.hdVideo) -> DownloadStatus.ALREADY_DOWNLOADED

            // Priority 3: Default fallback
            else -> DownloadStatus.AVAILABLE
        }

        // Stream video fields
        val hasStreamVideo = gpdo.streamVideo != null
        // A missing duration gives 0.
        val streamVideoDurationSeconds = gpdo.streamVideoDuration?.toInt() ?: 0
        // hasStreamVideo is true for any non-null object, even when this URL is empty.
        val streamVideoUrl = buildImageUrl(gpdo.streamVideo)

        // The row's flags and duration sit where the favourite, live-stream and stream length
        // columns are stored.
        return GalleryPhoto(
            id,
            cameraId,
            mediumUrl,
            largeUrl,
            fullscreenUrl,
            dateTaken,
            isFavorite,
            speciesTags.map { it.value },
            customTags,
            hdDownloadStatus,
            previewUrls,
            hdVideoStatus,
            hdVideoUrl,
            hasStreamVideo,
            streamVideoDurationSeconds,
            streamVideoUrl
        )
    }
}
