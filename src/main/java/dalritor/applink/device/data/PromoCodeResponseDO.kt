/*
 * Holds a status code from a response; the status may be null.
 */
package dalritor.applink.device.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoCodeResponseDO(
    val status: Int?
)
