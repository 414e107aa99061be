/*
 * Request body that carries media IDs, a camera ID and tags. It can be passed as a Parcelable and
 * is serialised to JSON by Moshi.
 */
package dalritor.applink.gallery.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GalleryMediaTagsRequestDO(
    val mediaIds: List<String>?,
    val cameraId: String?,
    val tags: MediaTags?,
) : Parcelable
