/*
 * Reorders map layers for the current map mode once the style loads. In shape drawing or measure
 * mode, it requests the style again with LayerOrderStyleListener, but only while that mode's
 * helper is drawing or active. In default mode it moves the point annotation layer below the
 * parcel borders layer. Marker drawing mode changes nothing.
 */
package app.map.advanced

import evleren.MapMode
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style

class StyleLoadedListener(
    private val mapMode: MapMode,
    private val owner: EvleRenViewHelper
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when (mapMode) {
            MapMode.DrawingMarker -> {}
            MapMode.DrawingShape -> {
                val helper = owner.shapeDrawingMeasureHelper
                if (helper.isDrawing) {
                    helper.fragment.mapView?.getMapboxMap()?.getStyle(LayerOrderStyleListener(1))
                }
            }
            MapMode.Measure -> {
                val helper = owner.measureHelper
                if (helper.isActive) {
                    helper.fragment.mapView?.getMapboxMap()?.getStyle(LayerOrderStyleListener(0))
                }
            }
            MapMode.Default -> {
                if (style.styleLayerExists("vosker-point-annotation-layer")) {
                    // LayerPosition takes above, below and index, so this places the layer
                    // directly below "parcel-borders".
                    style.moveStyleLayer("vosker-point-annotation-layer", LayerPosition(null, "parcel-borders", null))
                }
            }
        }
    }
}
