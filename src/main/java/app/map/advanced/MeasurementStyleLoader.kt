/*
 * In mode 0, makes sure the measurement line, point and distance-label sources and layers exist in
 * the style, then fills them from the list of points held in the points field. Sources and layers
 * are added only when missing, so the callback can run again on the same style just to refresh the
 * data. If the parcel-borders layer is present the layers are stacked above it, otherwise they go
 * beneath the point annotation layer, and in both cases they end in the same order. Any other mode
 * reuses the fields as the image id, the bitmap and the boolean third argument of addImage.
 */
package app.map.advanced

import android.graphics.Bitmap
import app.ui.formatDistance
import app.ui.rgbaString
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.turf.TurfMeasurement

/*
 * Style loaded callback that initializes the GeoJSON sources + layers used to render the
 * measurement line, its vertices and the per-segment distance labels (mode 0).
 * Any other mode adds the bitmap [points] to the style as image [owner].
 */
class MeasurementStyleLoader(
    val owner: Any,
    val points: Any,
    val metric: Boolean,
    val mode: Int
) : Style.OnStyleLoaded {
    /**
     * Mode 0 reads owner as a MeasurementHelper and points as a List of Point, and both casts are
     * unchecked.
     */
    override fun onStyleLoaded(style: Style) {
        when (mode) {
            0 -> run {
                val helper = owner as MeasurementHelper
                // Each source is looked up by id first, so running this again does not add a
                // second source under the same id.
                if (style.getSourceAs<GeoJsonSource>("measurement-line-source") == null) {
                    style.addSource(geoJsonSource("measurement-line-source") {})
                }
                if (style.getSourceAs<GeoJsonSource>("measurement-points-source") == null) {
                    style.addSource(geoJsonSource("measurement-points-source") {})
                }
                if (style.getSourceAs<GeoJsonSource>("measurement-distances-source") == null) {
                    style.addSource(geoJsonSource("measurement-distances-source") {})
                }
                val fragment = helper.fragment
                // requireContext throws if the fragment is not attached, so this mode must run
                // while the fragment is attached.
                val context = fragment.requireContext()
                val mainColor = context.getColor(2131100506)
                val outlineColor = context.getColor(2131099682)
                val labelColor = context.getColor(2131100425)
                val labelHaloColor = context.getColor(2131100426)
                val fonts = listOf("Open Sans Bold", "Arial Unicode MS Bold")
                // This lookup happens once, and whether parcel-borders is present decides where
                // all three layers are placed.
                val layer = style.getLayer("parcel-borders")
                if (style.getLayer("measurement-line-layer") == null) {
                    // The line is 6 wide with round joins and caps, plus a 1-wide border in the
                    // outline color.
                    val lineLayer = lineLayer("measurement-line-layer", "measurement-line-source") {
                        lineColor(rgbaString(mainColor))
                        lineWidth(6.0)
                        lineJoin(LineJoin.ROUND)
                        lineCap(LineCap.ROUND)
                        lineBorderColor(rgbaString(outlineColor))
                        lineBorderWidth(1.0)
                    }
                    if (layer != null) {
                        style.addLayerAbove(lineLayer, "parcel-borders")
                    } else {
                        // Each layer is inserted directly below the annotation layer, so adding
                        // line, then points, then distances gives line, points, distances,
                        // annotations, the same order as the above-parcel path.
                        style.addLayerBelow(lineLayer, "vosker-point-annotation-layer")
                    }
                }
                if (style.getLayer("measurement-points-layer") == null) {
                    val circleLayer =
                        com.mapbox.maps.extension.style.layers.generated.circleLayer(
                            "measurement-points-layer",
                            "measurement-points-source"
                        ) {
                            circleColor(rgbaString(mainColor))
                            circleStrokeColor(rgbaString(outlineColor))
                            circleStrokeWidth(0.8)
                            circleRadius(5.0)
                        }
                    if (layer != null) {
                        style.addLayerAbove(circleLayer, "measurement-line-layer")
                    } else {
                        style.addLayerBelow(circleLayer, "vosker-point-annotation-layer")
                    }
                }
                if (style.getLayer("measurement-distances-layer") == null) {
                    val symbolLayer =
                        symbolLayer("measurement-distances-layer", "measurement-distances-source") {
                            // The label text is the distance property that each midpoint feature
                            // gets further down.
                            textField(get("distance"))
                            textColor(rgbaString(labelColor))
                            textHaloColor(rgbaString(labelHaloColor))
                            textHaloWidth(0.8)
                            textSize(14.0)
                            textAnchor(TextAnchor.CENTER)
                            // Overlap and placement checks are both turned off, so every segment
                            // label is drawn even where labels crowd together.
                            textAllowOverlap(true)
                            textIgnorePlacement(true)
                            textFont(fonts)
                        }
                    if (layer != null) {
                        style.addLayerAbove(symbolLayer, "measurement-points-layer")
                    } else {
                        style.addLayerBelow(symbolLayer, "vosker-point-annotation-layer")
                    }
                }
                val lineSource = style.getSourceAs<GeoJsonSource>("measurement-line-source")
                // This shared empty collection replaces the line and labels when there are fewer
                // than two points.
                val emptyCollection: FeatureCollection = MeasurementHelper.emptyCollection
                val points = points as List<Point>
                if (lineSource != null) {
                    // A GeoJSON LineString needs at least two positions, so with zero or one point
                    // the line source gets the empty collection instead.
                    val lineCollection = if (points.size > 1) {
                        FeatureCollection.fromFeatures(
                            listOf(
                                Feature.fromGeometry(
                                    LineString.fromLngLats(
                                        points
                                    )
                                )
                            )
                        )
                    } else {
                        emptyCollection
                    }
                    lineSource.featureCollection(lineCollection)
                }
                val pointsSource = style.getSourceAs<GeoJsonSource>("measurement-points-source")
                if (pointsSource != null) {
                    // There is one Point feature per vertex, so a single point still shows a
                    // circle, and an empty list gives an empty collection.
                    val arrayList = ArrayList<Feature>(points.size)
                    val it = points.iterator()
                    while (it.hasNext()) {
                        arrayList.add(Feature.fromGeometry(it.next()))
                    }
                    val featureCollection = FeatureCollection.fromFeatures(arrayList)
                    pointsSource.featureCollection(featureCollection)
                }
                val distancesSource = style.getSourceAs<GeoJsonSource>("measurement-distances-source")
                if (distancesSource != null) {
                    // n points give n minus 1 labels, one per consecutive pair. For example, three
                    // points give two labels.
                    val distanceCollection = if (points.size <= 1) {
                        emptyCollection
                    } else {
                        val features = ArrayList<Feature>(points.size - 1)
                        for (i in 0 until points.size - 1) {
                            val point = points[i]
                            val nextPoint = points[i + 1]
                            // The midpoint is the plain average of longitude and latitude. For
                            // example, (10, 50) and (12, 52) give (11, 51).
                            val midpoint = Point.fromLngLat(
                                (nextPoint.longitude() + point.longitude()) / 2.0,
                                (nextPoint.latitude() + point.latitude()) / 2.0
                            )
                            // The Turf distance is in meters, and formatDistance turns it into the
                            // label text using the metric flag.
                            val distance = formatDistance(
                                TurfMeasurement.distance(point, nextPoint, "meters"),
                                metric
                            )
                            val fromGeometry = Feature.fromGeometry(midpoint)
                            fromGeometry.addStringProperty("distance", distance)
                            features.add(fromGeometry)
                        }
                        FeatureCollection.fromFeatures(features)
                    }
                    // Every source is replaced with a whole new collection on each call, so points
                    // that were removed disappear.
                    distancesSource.featureCollection(distanceCollection)
                }
            }

            else -> style.addImage(owner as String, points as Bitmap, metric)
        }
    }
}
