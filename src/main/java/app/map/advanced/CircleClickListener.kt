package app.map.advanced

import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationClickListener

/**
 * Click listener of the map's circle managers; [kind] 1 is the in-progress drawing manager, whose
 * circles are the vertices of the shape being drawn, and any other kind the regular circle manager.
 */
class CircleClickListener(
  private val mapViewHelper: EvleRenViewHelper,
  private val kind: Int
) : OnCircleAnnotationClickListener {
  /**
   * A tap on a vertex of the shape being drawn goes to the view helper, where a tap on the first
   * vertex closes the shape; that click is consumed. Other circles leave the click unconsumed.
   */
  override fun onAnnotationClick(annotation: CircleAnnotation): Boolean {
    if (kind != 1) return false
    mapViewHelper.onPolygonPointTapped(annotation.point)
    return true
  }
}
