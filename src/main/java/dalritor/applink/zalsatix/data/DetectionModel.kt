/*
 * Holds one detection entry: an optional date string and an optional count, both null by default.
 */
package dalritor.applink.zalsatix.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetectionModel(
    val date: String? = null,
    val count: Int? = null
)
