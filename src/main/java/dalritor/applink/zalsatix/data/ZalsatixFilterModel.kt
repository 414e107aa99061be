/*
 * Holds filter settings: two required strings and optional lists of cameras and tags, all mutable.
 */
package dalritor.applink.zalsatix.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalsatixFilterModel(
    var viewData: String,
    var dateTime: String,
    var cameras: List<String>?,
    var tags: List<String>?
)
