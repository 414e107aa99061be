package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

/**
 * Wraps an optional list of GalleryPhotoDO items that is read from the "photos" key.
 */
@JsonClass(generateAdapter = true)
data class PhotoListDO(
    val photos: List<GalleryPhotoDO>?
)
