package app.map.advanced

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import app.map.ui.EvleRenViewModel
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Manages the "drawing" of the measurement line and points on the map.
 */
class MeasurementHelper(
    val evleRenFragment: EvleRenFragment,
    val evleRenViewModel: EvleRenViewModel
) {

    companion object {
        /**
         * Blanking sources with one shared empty collection keeps the sources and their layers in
         * the style.
         */
        val emptyCollection: FeatureCollection = FeatureCollection.fromFeatures(listOf())

        /**
         * Clears the line, points and distances sources from the map.
         * This is a companion function to allow clearing sources without a full helper instance.
         */
        fun Style.clearSources() {
            // A source missing from the style is skipped, so clearing never fails on a partly
            // built style.
            getSourceAs<GeoJsonSource>("measurement-line-source")?.let { source ->
                source.featureCollection(emptyCollection)
            }
            getSourceAs<GeoJsonSource>("measurement-points-source")?.let { source ->
                source.featureCollection(emptyCollection)
            }

            getSourceAs<GeoJsonSource>("measurement-distances-source")?.let { source ->
                source.featureCollection(emptyCollection)
            }
        }
    }



    /** Clears the measurement sources of [style], under the member form its style listener calls. */
    fun clearSources(style: Style) = style.clearSources()

    /**
     * When false, redrawMeasurement returns without touching the map.
     */
    var active = true

    /** [active] and the fragment under the names the style listener reads. */
    val isActive: Boolean get() = active
    val fragment: EvleRenFragment get() = evleRenFragment

    /**
     * Calculates the total distance in meters by summing the distances of each leg.
     */
    fun totalDistance() : Double {
        var distance = 0.0
        val measurementPoints: List<Point?> = evleRenViewModel.state.value.measurementPoints

        // Fewer than two points have no leg, so the total is 0.0.
        if (measurementPoints.size < 2) {
            return distance
        } else {
            // Sums n-1 legs between neighbours, e.g. points A, B, C give A–B plus B–C. A null
            // entry fails the cast and throws.
            for (i in 0..<measurementPoints.size - 1) {
                distance += TurfMeasurement.distance(
                    measurementPoints[i] as Point,
                    measurementPoints[i + 1] as Point,
                    TurfConstants.UNIT_METERS
                )
            }
        }

        return distance
    }

    /**
     * Refreshes the ViewModel and reloads the measurement on the map style.
     */
    fun reloadMeasurement() {
        evleRenViewModel.refresh()
        // Nothing is reloaded on the map if the fragment has no map view or map.
        evleRenFragment.mapView?.mapboxMap?.getStyle(MeasurementStyleLoadedListener(this, 1))
    }

    /**
     * Redraws the measurement from the current points while measuring is active.
     */
    fun redrawMeasurement() {
        if(!active) {
            return
        }

        // Points and unit system are read once here and handed to the loader, so this draw uses
        // one consistent snapshot.
        val measurementPoints = evleRenViewModel.state.value.measurementPoints
        val useMetric = evleRenViewModel.state.value.useMetric
        evleRenFragment.mapView?.mapboxMap?.getStyle(MeasurementStyleLoader(this, measurementPoints, useMetric, 0))
    }

    /**
     * Draws the measurement of each of [shapes] (its points, in order) on the map's style, in the
     * account's units; an empty list draws nothing.
     */
    fun showMeasurements(shapes: List<List<Point>>) {
        val useMetric = evleRenViewModel.state.value.useMetric
        for (points in shapes) {
            evleRenFragment.mapView?.mapboxMap?.getStyle(MeasurementStyleLoader(this, points, useMetric, 0))
        }
    }

    /** [active] under the name the map-ready step sets: a measurement is drawn on the map. */
    var markerupdate: Boolean
        get() = active
        set(value) {
            active = value
        }

    /** Draws the current measurement on a map that has just become ready. */
    fun onInitMeasure() = redrawMeasurement()

    /** Draws the measurement again, under the name the style's projection step calls. */
    fun update() = redrawMeasurement()
}
