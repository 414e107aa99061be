/*
 * Style-loaded callback that, depending on mode, either restacks one group of measurement or shape
 * layers so they sit above the parcel borders, or switches the map to the Mercator projection. The
 * restacking modes do nothing unless a parcel-borders layer exists, and they move each layer only
 * if it is present. Each moved layer is anchored to the one moved just before it, so the moves
 * must run bottom to top. That order leaves each group in one fixed vertical sequence.
 */
package app.map.advanced

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.projection.generated.Projection
import com.mapbox.maps.extension.style.projection.generated.setProjection

/*
 * Depending on [mode], reorders the measurement or shape layers when parcel borders are shown,
 * or sets the Mercator projection.
 */
class LayerOrderStyleListener(
    private val mode: Int
) : Style.OnStyleLoaded {
    /**
     * Mode 0 reorders the measurement layers, mode 1 the shape layers, and mode 2 sets the
     * Mercator projection.
     * The other modes (the maps SDK's own style callback) were dropped: library internals that nothing constructs.
     */
    override fun onStyleLoaded(style: Style) {
        // Modes other than 0, 1 and 2 fall through the when and leave the style unchanged.
        when (mode) {
            0 -> {
                if (style.getLayer("parcel-borders") != null) {
                    if (style.getLayer("measurement-line-layer") != null) {
                        // The first argument of LayerPosition is the layer to sit above. After all
                        // three moves the stack reads parcel-borders, then line, then points, then
                        // distances.
                        style.moveStyleLayer(
                            "measurement-line-layer",
                            LayerPosition("parcel-borders", null, null)
                        )
                    }
                    if (style.getLayer("measurement-points-layer") != null) {
                        style.moveStyleLayer(
                            "measurement-points-layer",
                            LayerPosition("measurement-line-layer", null, null)
                        )
                    }
                    if (style.getLayer("measurement-distances-layer") != null) {
                        style.moveStyleLayer(
                            "measurement-distances-layer",
                            LayerPosition("measurement-points-layer", null, null)
                        )
                    }
                }
            }

            1 -> {
                if (style.getLayer("parcel-borders") != null) {
                    // The check is on parcel-borders, but the segments layer is anchored above
                    // vosker-inprogress-circle-layer instead, and the completed layers are then
                    // stacked on top of it.
                    if (style.getLayer("shape-draw-segments-layer") != null) {
                        style.moveStyleLayer(
                            "shape-draw-segments-layer",
                            LayerPosition("vosker-inprogress-circle-layer", null, null)
                        )
                    }
                    if (style.getLayer("shape-completed-segments-layer") != null) {
                        style.moveStyleLayer(
                            "shape-completed-segments-layer",
                            LayerPosition("shape-draw-segments-layer", null, null)
                        )
                    }
                    if (style.getLayer("shape-completed-area-layer") != null) {
                        style.moveStyleLayer(
                            "shape-completed-area-layer",
                            LayerPosition("shape-completed-segments-layer", null, null)
                        )
                    }
                }
            }

            2 -> {
                // Replaces the projection set by the loaded style, whatever it was.
                style.setProjection(Projection(ProjectionName.MERCATOR))
            }
        }
    }
}
