/*
 * Named option with an untyped value and mandatory-when conditions, all nullable.
 */
package dalritor.applink.settings.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionDO(
    val name: String? = null,
    val value: Any? = null,
    val mandatoryWhen: List<MandatoryOptionDO>? = null,
)
