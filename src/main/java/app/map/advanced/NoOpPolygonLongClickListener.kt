package app.map.advanced

import com.mapbox.maps.plugin.annotation.generated.OnPolygonAnnotationLongClickListener
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation

/** The shapes' long-click listener, as [NoOpPointAnnotationLongClickListener] is the pins'. */
class NoOpPolygonLongClickListener : OnPolygonAnnotationLongClickListener {
  /**
   * Returning false leaves long clicks unconsumed for any other handler.
   */
  override fun onAnnotationLongClick(annotation: PolygonAnnotation): Boolean {
    return false
  }
}
