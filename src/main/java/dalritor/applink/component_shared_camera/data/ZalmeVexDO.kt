/*
 * Holds six optional fields, including nested ConfigDO and StatusDO values, each null by default.
 */
package dalritor.applink.component_shared_camera.data

import com.squareup.moshi.JsonClass
import dalritor.applink.cameralist.data.ConfigDO
import dalritor.applink.cameralist.data.StatusDO

@JsonClass(generateAdapter = true)
data class ZalmeVexDO(
  val id: String? = null,
  val activationDate: String? = null,
  val config: ConfigDO? = null,
  val isCellular: Boolean? = null,
  val ucid: String? = null,
  val status: StatusDO? = null
) {
  /**
   * Lists fields in declaration order; a null field appears as "null", and config and status print
   * through their own toString.
   */
  override fun toString(): String = buildString {
      append("ZalmeVexDO(id=")
          .append(id).append(", activationDate=")
          .append(activationDate).append(", config=")
          .append(config).append(", isCellular=")
          .append(isCellular).append(", ucid=")
          .append(ucid).append(", status=")
          .append(status).append(')')
  }
}
