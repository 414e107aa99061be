/*
 * Removes the measurement drawing from a map style when that style finishes loading. The owner
 * first clears its own sources; for kind 0 the known measurement layers are then removed, followed
 * by their GeoJSON sources.
 */
package app.map.advanced

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

// Clears the owner's sources; kind 0 also removes the measurement layers and sources
class MeasurementStyleLoadedListener(val owner: MeasurementHelper, private val kind: Int) : Style.OnStyleLoaded {
    /**
     * Called with the style that has loaded; no path removes anything before owner.clearSources
     * has run.
     */
    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> {
                owner.clearSources(style)
                // clear layers and sources
                if (style.getLayer("measurement-distances-layer") != null) {
                    style.removeStyleLayer("measurement-distances-layer")
                }
                if (style.getLayer("measurement-points-layer") != null) {
                    style.removeStyleLayer("measurement-points-layer")
                }
                if (style.getLayer("measurement-line-layer") != null) {
                    style.removeStyleLayer("measurement-line-layer")
                }
                if (style.getLayer("measurement-line-layer-border") != null) {
                    style.removeStyleLayer("measurement-line-layer-border")
                }
                // The sources are removed only after all four layers, so none of these removals
                // runs while those layers are still in the style.
                if (style.getSourceAs<GeoJsonSource>("measurement-distances-source") != null) {
                    style.removeStyleSource("measurement-distances-source")
                }
                if (style.getSourceAs<GeoJsonSource>("measurement-points-source") != null) {
                    style.removeStyleSource("measurement-points-source")
                }
                if (style.getSourceAs<GeoJsonSource>("measurement-line-source") != null) {
                    style.removeStyleSource("measurement-line-source")
                }
            }

            else -> {
                // Any kind other than 0 leaves the layers and sources in the style.
                owner.clearSources(style)
            }
        }
    }
}
