package app.map.config

import com.google.android.gms.maps.model.LatLng

/**
 * Where the map's camera starts when there is nothing to fit and no location to go to. The code
 * gives no place, so the map starts over the origin, zoomed out.
 */
object MapDefaults {
    val defaultLocation: LatLng = LatLng(0.0, 0.0)
}
