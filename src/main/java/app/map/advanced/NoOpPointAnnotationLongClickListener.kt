/*
 * Declines every long click on a point annotation by returning false, so it stays unconsumed.
 */
package app.map.advanced

import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationLongClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class NoOpPointAnnotationLongClickListener : OnPointAnnotationLongClickListener {
  override fun onAnnotationLongClick(annotation: PointAnnotation): Boolean {
    return false
  }
}
