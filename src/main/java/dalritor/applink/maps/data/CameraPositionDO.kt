/*
 * Holds a map camera's bearing, target coordinates, tilt and zoom, read and written as JSON
 * through Moshi.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CameraPositionDO(
	val bearing: Float,
	val targetLatitude: Double,
	val targetLongitude: Double,
	val tilt: Float,
	val zoom: Float,

)
