/*
 * Moshi-mapped status, config and activationDate, each nullable and defaulting to null.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonClass
import dalritor.applink.cameralist.data.ConfigDO
import dalritor.applink.cameralist.data.StatusDO

@JsonClass(generateAdapter = true)
data class ZalmeVexStatusDO(
    val status: StatusDO? = null,
    val config: ConfigDO? = null,
    val activationDate: String? = null
)
