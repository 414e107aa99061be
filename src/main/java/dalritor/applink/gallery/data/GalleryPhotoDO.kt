/*
 * Holds one gallery item decoded from JSON. It covers the ID, camera, tags, origin date, several
 * image sizes, HD photo and HD video status flags, location, previews and a stream video with its
 * duration. Each field defaults to null, so any key may be missing.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass
import dalritor.applink.base.data.LocationDO

@JsonClass(generateAdapter = true)
data class GalleryPhotoDO(
    val id: String? = null,
    val camera: String? = null,
    val tag: List<String>? = null,
    val originDate: String? = null,
    val medium: ImageDO? = null,
    val large: ImageDO? = null,
    val hd: ImageDO? = null,
    val hdPending: Boolean? = null,
    val hdFailed: Boolean? = null,
    val hdUnavailable: Boolean? = null,
    val location: LocationDO? = null,
    val preview: List<ImageDO>? = null,
    val hdVideo: ImageDO? = null,
    val hdVideoPending: Boolean? = null,
    val hdVideoFailed: Boolean? = null,
    val hdVideoUnavailable: Boolean? = null,
    val streamVideo: ImageDO? = null,
    val streamVideoDuration: Double? = null,
)
