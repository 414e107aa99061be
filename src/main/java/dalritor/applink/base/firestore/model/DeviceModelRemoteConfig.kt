/*
 * Describes a device model; every field is optional and defaults to null.
 */
package dalritor.applink.base.firestore.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceModelRemoteConfig(
    val name: String? = null,
    val variants: List<String>? = null,
    val iconUrl: String? = null,
    val isCellular: Boolean? = null,
    val scanImageUrl: String? = null
)
