package app.map.callbacks

import app.map.advanced.EvleRenStyleHelper
import app.map.advanced.EvleRenViewHelper
import app.map.advanced.LayerDslConfigurator
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.projection.generated.Projection
import com.mapbox.maps.extension.style.projection.generated.setProjection
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.vectorSource
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController

/**
 * kind selects the action, and target must have the type cast in that branch, or loading the style
 * throws ClassCastException. Any kind outside 0..5 treats target as a fill color string for the
 * "mask::land" layer.
 * Kinds 3, 4 and 5 (the maps SDK's own style callbacks) dropped: another version's code, which nothing constructs.
 */
class StyleLoadedCallback(val target: Any, val kind: Int) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> MapboxMapController.a(target as MapboxMapController, style)
            1 -> {
                // Set before the measure update, so that update runs with this style already on
                // the Mercator projection.
                style.setProjection(Projection(ProjectionName.MERCATOR))
                val helper = target as EvleRenViewHelper
                helper.measureHelper.update()
            }
            2 -> {
                val helper = target as EvleRenStyleHelper
                val sourceId = "regrid-parcels"
                // The callback can run again on a later style load, so the check keeps
                // "regrid-parcels" added at most once per style.
                if (!style.styleSourceExists(sourceId)) {
                    style.addSource(vectorSource(sourceId, LayerDslConfigurator(helper, 2)))
                }
            }
            else -> {
                // getLayerAs logs an error when the layer is missing or not a fill layer
                style.getLayerAs<FillLayer>("mask::land")?.fillColor(target as String)
            }
        }
    }
}
