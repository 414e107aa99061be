/*
 * Handles taps on line annotations. A tap is passed to the owner's onLinePressed and consumed only
 * in default map mode with the land-property layer off; otherwise it is reported unhandled. An
 * exception while reading the state or handling the tap is logged, and the tap is also reported
 * unhandled.
 */
package app.map.advanced

import evleren.EvleRenState
import evleren.MapMode
import com.mapbox.maps.plugin.annotation.generated.OnPolylineAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation

class PolylineClickListener(private val owner: EvleRenViewHelper) : OnPolylineAnnotationClickListener {
    override fun onAnnotationClick(polyline: PolylineAnnotation): Boolean {
        try {
            val state = owner.evleRenViewModel.state.value as EvleRenState
            if (!state.isLandPropertyActive && state.mapMode == MapMode.Default) {
                owner.onLinePressed(polyline)
                return true
            }
        } catch (e: Exception) {
            owner.logger.d("EvleRenViewHelper lineAnnotationManager click error $e")
        }
        return false
    }
}
