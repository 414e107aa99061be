/*
 * Optional guest email and camera ids, both null by default.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevokeAccessRequestDO(
  val guestEmail: String? = null,
  val cameraIds: List<String>? = null
)
