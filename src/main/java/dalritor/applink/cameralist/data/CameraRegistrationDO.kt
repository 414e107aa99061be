/*
 * Wraps a single optional CameraDO under a "camera" key.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CameraRegistrationDO(
  val camera: CameraDO? = null
)
