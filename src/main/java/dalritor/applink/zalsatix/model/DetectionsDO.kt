package dalritor.applink.zalsatix.model

import com.squareup.moshi.JsonClass

/**
 * Data class representing detection records used for Moshi serialization/deserialization.
 *
 * Contains a list of [ZalsatixDO] items representing individual detection events.
 *
 * @property data List of detection records, or null if not present.
 */
@JsonClass(generateAdapter = true)
data class DetectionsDO(
    val data: List<ZalsatixDO>? = null
)
