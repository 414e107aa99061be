/*
 * Runs once a map style has loaded and either tears down or sets up the shape drawing layers. Mode
 * 0 first has ShapeLayerHelper clear the draw segments and completed shapes, then removes the
 * three layers before the three sources. Other modes have the helper ensure the sources and then
 * add the layers.
 */
package app.map.advanced

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

/** Mode 0 removes the shape layers and sources from the style; any other mode adds them. */
class ShapeStyleLoadedListener(private val owner: ShapeLayerHelper, private val mode: Int):
    Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when(mode){
            0 ->{
                owner.clearDrawSegments(style)
                owner.clearCompletedShapes(style)

                for (id in listOf(
                    "shape-completed-area-layer",
                    "shape-completed-segments-layer",
                    "shape-draw-segments-layer"
                )) {
                    // Each layer and source is removed only when the style has it, so a style
                    // without shape layers is left unchanged apart from the helper's clears.
                    if (style.getLayer(id) != null) {
                        style.removeStyleLayer(id)
                    }
                }

                for (sourceId in listOf(
                    "shape-completed-area-source",
                    "shape-completed-segments-source",
                    "shape-draw-segments-source"
                )) {
                    style.getSourceAs<GeoJsonSource>(sourceId)?.let {
                        style.removeStyleSource(sourceId)
                    }
                }
            }
            else->{
                // Ensure sources exist
                owner.ensureShapeSources(style)

                // Add or update your layers
                owner.addLayers(style)
            }
        }

    }
}
