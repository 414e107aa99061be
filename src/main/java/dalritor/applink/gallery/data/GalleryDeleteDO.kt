/*
 * Holds a date range, a cellularOnly flag and optional filters; GalleryDeleteDOJsonAdapter reads
 * and writes it as JSON.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryDeleteDO(
    val dateStart: String,
    val dateEnd: String,
    val cellularOnly: Boolean,
    val favorite: Boolean?,
    val hd: Boolean?,
    val camera: List<String>?,
    val tag: List<String>?
)
