/*
 * A name paired with an arbitrary JSON value, both null by default.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MandatoryOptionDO(
    val name: String? = null,
    val value: Any? = null,
)
