package app.ui6

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener

// Listener that surfaces long-press events to interested callers.
class MapLongClickForwarder(
    @JvmField val onLongClick: (Point) -> Unit
) : OnMapLongClickListener {
    override fun onMapLongClick(point: Point): Boolean {
        // Deliver the event and report that it has been consumed.
        onLongClick(point)
        // Returning true marks the long press as handled, so later long-click listeners do not
        // receive it.
        return true
    }
}
