package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonClass

/**
 * [RejectAccessRequestDO] class api
 *
 * @property cameraIds [List]<[String]>?
 */
@JsonClass(generateAdapter = true)
data class RejectAccessRequestDO(
  val cameraIds: List<String>? = null
)
