/*
 * Mapbox polyline long-click listener that takes a type number; for type 0 and for every other
 * type it returns true.
 */
package app.ui6

import com.mapbox.maps.plugin.annotation.generated.OnPolylineAnnotationLongClickListener
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation

class PolylineLongClickListener(private val type: Int) : OnPolylineAnnotationLongClickListener {
    override fun onAnnotationLongClick(annotation: PolylineAnnotation): Boolean {
        return when (type) {
            0 -> {
                true
            }
            else -> true
        }
    }
}
