/*
 * A one-argument callback whose constructor kind picks the handling: 0 selects the value as a
 * marker, any other kind draws it as a shape.
 */
package app.map.advanced

import app.maps.model.UserMarkerModel
import app.maps.model.UserShapeModel
import app.ui6.LineRendererConfig

class MapStateConsumer(private val mapViewHelper: EvleRenViewHelper, private val kind: Int) :
  (Any?) -> Unit {
  override fun invoke(value: Any?) {

    when (kind) {
      0 -> {
        val config = LineRendererConfig(value as UserMarkerModel)
        mapViewHelper.selectMarker(config)
      }
      else -> {
        val shapeInfo = value as UserShapeModel
        // Nothing is drawn when the fragment has no map view.
        mapViewHelper.fragment.mapView?.let { mapView ->
          mapViewHelper.shapeHelper.showShape(mapView, shapeInfo)
        }
      }
    }


  }
}
