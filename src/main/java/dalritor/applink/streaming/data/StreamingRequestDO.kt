/*
 * Moshi-serializable request whose quality and codec fall back to "hd" and "H.264" when omitted.
 */
package dalritor.applink.streaming.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingRequestDO(
    val request: String,
    val quality: String = "hd",
    val codec: String = "H.264"
)
