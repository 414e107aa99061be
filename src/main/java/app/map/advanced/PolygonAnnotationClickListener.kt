/*
 * Records a tapped polygon on the view helper when no land-property view is active and the map is
 * in default mode.
 */
package app.map.advanced

import evleren.EvleRenState
import evleren.MapMode
import com.mapbox.maps.plugin.annotation.generated.OnPolygonAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation

class PolygonAnnotationClickListener(val mapViewHelper: EvleRenViewHelper) :
  OnPolygonAnnotationClickListener {
  override fun onAnnotationClick(polygon: PolygonAnnotation): Boolean {
    val mapState = mapViewHelper.viewModel.state.value as EvleRenState
    if (!mapState.isLandPropertyActive && mapState.mapMode == MapMode.Default) {
      mapViewHelper.polygonAnnotation = polygon
    }
    // Always false, so the click stays unconsumed.
    return false
  }
}
