/*
 * Map item that wraps a user marker, with its position read once from the marker's coordinates
 * when the item is built.
 */
package app.ui6

import app.maps.model.UserMarkerModel
import com.google.android.gms.maps.model.LatLng

class LineRendererConfig(
    val userMarker: UserMarkerModel
) : LatLngSource() {
    private val position = LatLng(
        userMarker.coordinates.latitude, userMarker.coordinates.longitude
    )

    override fun getPosition() = position
}
