/*
 * Temperature reading with optional value and unit, both defaulting to null.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemperatureDO(
    val value: Int? = null,
    val unit: String? = null
)
