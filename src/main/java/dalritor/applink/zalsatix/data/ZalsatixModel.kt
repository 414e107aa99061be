/*
 * Pairs an optional filter with an optional list of detections; both may be null.
 */
package dalritor.applink.zalsatix.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalsatixModel(
    val zalsatixFilter: ZalsatixFilterModel?,
    val zalsatixDetections: List<DetectionModel>?
)
