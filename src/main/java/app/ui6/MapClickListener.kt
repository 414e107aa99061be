/*
 * Forwards each Mapbox map click point to a callback and reports it handled.
 */
package app.ui6

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapClickListener

class MapClickListener(private val onClick: (Point) -> Unit) : OnMapClickListener {
    override fun onMapClick(point: Point): Boolean {
        onClick(point)
        return true
    }
}
