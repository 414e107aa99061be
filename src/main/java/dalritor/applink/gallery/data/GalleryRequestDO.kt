/*
 * Holds request fields for Moshi: two optional dates, required limit and cellularOnly, optional
 * flags and string lists.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryRequestDO(
    val dateStart: String?,
    val dateEnd: String?,
    val limit: Int,
    val cellularOnly: Boolean,
    val favorite: Boolean?,
    val hd: Boolean?,
    val camera: List<String>?,
    val tag: List<String>?,
    val customTags: List<String>?,
)
