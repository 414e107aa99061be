/*
 * Holds a nullable latitude and longitude pair, and toString prints both values, showing null for
 * a missing one.
 */
package dalritor.applink.maps.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkerLocationDO(
    val latitude: Double?,
    val longitude: Double?,
) {
    override fun toString(): String = "latitude: $latitude, longitude: $longitude"
}
