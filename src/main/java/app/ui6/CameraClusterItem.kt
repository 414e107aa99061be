/*
 * Map item that carries a camera id at a position built once from the given latitude and
 * longitude.
 */
package app.ui6

import app.model.CameraId
import com.google.android.gms.maps.model.LatLng

// Supporting data classes
class CameraClusterItem(
    lat: Double,
    lon: Double,
    val cameraId: CameraId
) : LatLngSource() {
    private val position = LatLng(lat, lon)

    override fun getPosition(): LatLng = position
}
