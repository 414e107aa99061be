/*
 * Carries a filter request for Moshi JSON, whose adapter throws if view or date is missing or
 * null.
 */
package dalritor.applink.zalsatix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterRequestModel(
    val view: String,
    val date: String,
    val cameras: List<String>?,
    val tags: List<String>?
)
