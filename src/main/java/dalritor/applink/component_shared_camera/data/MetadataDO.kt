/*
 * Holds nullable share limits and a permission list; Moshi generates its adapter, and absent
 * fields default to null.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataDO(
  val guestShareLimit: Int? = null,
  val ownerShareLimit: Int? = null,
  val cameraShareLimit: Int? = null,
  val ownerCamerasShareLimit: Int? = null,
  val permissions: List<String>? = null,
)
