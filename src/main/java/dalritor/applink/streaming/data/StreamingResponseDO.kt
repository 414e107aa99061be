/*
 * Reply fields for a streaming request; every field is nullable and defaults to null, so any
 * subset may arrive.
 */
package dalritor.applink.streaming.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingResponseDO(
    val cameraUpdate: Map<String, Any>? = null,
    val quality: String? = null,
    val url: String? = null,
    val isReady: Boolean? = null,
    val cameraHasAcknowledged: Boolean? = null,
    val sdStreamingSeconds: Int? = null
)
