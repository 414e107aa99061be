/*
 * Holds a device record whose five properties are all optional and default to null.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceDO(
    val name: String? = null,
    val variants: List<String>? = null,
    val iconUrl: String? = null,
    val isCellular: Boolean? = null,
    val scanImageUrl: String? = null
)
