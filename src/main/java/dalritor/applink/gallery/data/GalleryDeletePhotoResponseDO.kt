/*
 * Holds a count of deleted photos, which may be null or absent.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryDeletePhotoResponseDO(
    val deletedPhotos: Int?
)
