/*
 * Request body that pairs a device ID with a refresh token; both are required.
 */
package dalritor.applink.base.network.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshTokenFormDO(
  val deviceID: String,
  val refresh: String,
)
