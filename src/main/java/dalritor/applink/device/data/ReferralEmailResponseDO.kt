/*
 * Stands for a response body that carries no properties.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReferralEmailResponseDO
