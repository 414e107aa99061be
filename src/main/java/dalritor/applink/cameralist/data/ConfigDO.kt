/*
 * Carries optional configuration values that Moshi reads from and writes to JSON.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter leaves any missing JSON key at its null default.
 */
@JsonClass(generateAdapter = true)
data class ConfigDO(
    val name: String? = null,
    val batteryType: String? = null,
    val temperatureUnit: String? = null,
    val encryption: Boolean? = null,
    val gps: Boolean? = null,
    val operationMode: String? = null,
    val captureMode: String? = null
)
