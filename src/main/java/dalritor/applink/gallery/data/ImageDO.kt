/*
 * Holds three optional strings, verb, path and host, each defaulting to null.
 */
package dalritor.applink.gallery.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageDO(
    val verb: String? = null,
    val path: String? = null,
    val host: String? = null
)
