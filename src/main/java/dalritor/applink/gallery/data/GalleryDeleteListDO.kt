/*
 * Wraps a list of photo ID strings, which is required and non-null in JSON.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryDeleteListDO(
    val photoIds: List<String>
)
