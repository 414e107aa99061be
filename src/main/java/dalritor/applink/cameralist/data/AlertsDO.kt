/*
 * Carries a camera's alert values as read from JSON; every field is nullable and defaults to null.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertsDO(
        val powerSources: String? = null,
        val signal: String? = null,
        val firmwareUpdate: Boolean? = null,
        val usage: String? = null,
        val daysLeft: String? = null,
        val sync: String? = null
)
