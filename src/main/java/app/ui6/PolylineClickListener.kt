/*
 * Mapbox polyline click listener that returns true for every click and does nothing else with the
 * annotation.
 */
package app.ui6

import com.mapbox.maps.plugin.annotation.generated.OnPolylineAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation

// ===== Polyline Click Listener =====
class PolylineClickListener : OnPolylineAnnotationClickListener {
    override fun onAnnotationClick(annotation: PolylineAnnotation): Boolean {
        return true
    }
}
