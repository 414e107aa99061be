/*
 * Passes a pin tap to the view helper only when no land-property view is active and the map is in
 * default mode, returning whether the helper handled it.
 */
package app.map.advanced

import evleren.EvleRenState
import evleren.MapMode
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class PointAnnotationClickListener(val mapViewHelper: EvleRenViewHelper) :
  OnPointAnnotationClickListener {
  override fun onAnnotationClick(pointAnnotation: PointAnnotation): Boolean {
    val accountAnnotation = pointAnnotation.point
    var handled = false
    try {
      val mapState = mapViewHelper.viewModel.state.value as EvleRenState
      if (!mapState.isLandPropertyActive && mapState.mapMode == MapMode.Default) {
        handled = mapViewHelper.onMarkerClicked(accountAnnotation)
      }
    } catch (e: Exception) {
      mapViewHelper.logger.debug("EvleRenViewHelper handlePointAnnotationClick $e")
    }

    return handled
  }
}
