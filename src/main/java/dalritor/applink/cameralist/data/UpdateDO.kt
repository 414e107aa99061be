/*
 * Moshi-mapped data object whose five properties each default to null when their JSON keys are
 * absent.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDO(
    val name: String? = null,
    val label: String? = null,
    val type: String? = null,
    val disabled: Boolean? = null,
    val isSet: Boolean? = null
)
