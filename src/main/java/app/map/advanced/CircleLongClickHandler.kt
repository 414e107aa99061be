package app.map.advanced

import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationLongClickListener

/**
 * Long-click listener of the map's circle managers ([kind] 0 the in-progress drawing manager, 1
 * the regular one): circles take no long-click action, as the pins and shapes take none.
 */
class CircleLongClickHandler(private val kind: Int) : OnCircleAnnotationLongClickListener {
  /**
   * Returning false leaves long clicks unconsumed for any other handler.
   */
  override fun onAnnotationLongClick(annotation: CircleAnnotation): Boolean {
    return false
  }
}
