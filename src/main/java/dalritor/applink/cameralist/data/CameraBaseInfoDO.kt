/*
 * Carries a camera's basic identity and install data from JSON; every field is nullable,
 * defaulting to null.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraBaseInfoDO(
        val id: String? = null,
        val model: String? = null,
        val name: String? = null,
        val ucid: String? = null,
        val isCellular: Boolean? = null,
        val installDate: String? = null
)
