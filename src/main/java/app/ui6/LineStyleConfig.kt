/*
 * Map item whose position is the LatLng passed in.
 */
package app.ui6

import com.google.android.gms.maps.model.LatLng

class LineStyleConfig(
    val location: LatLng
) : LatLngSource() {
    override fun getPosition() = location
}
